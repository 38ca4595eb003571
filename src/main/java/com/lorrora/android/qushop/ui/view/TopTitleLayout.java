/*
 * Header bar that reads its title, left and right button texts, icons, colours, sizes and divider
 * flag from XML attributes in the constructor. It then inflates top_title_layout and applies those
 * values in initViews. setContentLayout inflates extra content into the bar's content container,
 * and setTitle replaces the title text later.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.util.DensityUtils;

/**
 * Description: 带标题的headerView
 */
public class TopTitleLayout extends RelativeLayout {

    /**
     * Created in initViews and reused by setContentLayout.
     */
    private LayoutInflater inflater;
    private TextView titleText;
    private TextView rightText;
    private TextView leftText;
    private RelativeLayout contentContainer;
    private int contentLayoutId;
    private View divider;

    /**
     * These defaults stay unless the matching attribute is present in XML, because the loop below
     * visits only the attributes that are set.
     */
    private String title = "";
    private boolean showRight = false;
    private boolean showLeft = false;
    private int leftIcon = 0;
    private int rightIcon = 0;
    private String rightTextValue = "";
    private String leftTextValue = "";
    private int titleColor = 0;
    private boolean showDivider = true;

    private int leftTextColor = android.graphics.Color.WHITE;
    private int leftTextSize;
    private int rightTextColor = android.graphics.Color.WHITE;
    private int rightTextSize;
    private int titleSize;

    public TopTitleLayout(Context context, AttributeSet attr) {
        super(context, attr);
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.TopTitleLayout);
        int count = typedArray.getIndexCount();
        // getIndexCount and getIndex cover only the attributes actually given, so an absent
        // attribute never reaches its case.
        for(int i = 0; i < count; i++) {
            int id = typedArray.getIndex(i);
            switch(id) {
                case R.styleable.TopTitleLayout_topTitle:
                    // getString may return null; initViews turns a null title into an empty
                    // string, and isEmpty covers the button texts.
                    title = typedArray.getString(id);
                    break;
                case R.styleable.TopTitleLayout_leftIcon:
                    leftIcon = typedArray.getResourceId(id, 0);
                    break;
                case R.styleable.TopTitleLayout_rightIcon:
                    rightIcon = typedArray.getResourceId(id, 0);
                    break;
                case R.styleable.TopTitleLayout_rightText:
                    rightTextValue = typedArray.getString(id);
                    break;
                case R.styleable.TopTitleLayout_leftText:
                    leftTextValue = typedArray.getString(id);
                    break;
                case R.styleable.TopTitleLayout_showRight:
                    showRight = typedArray.getBoolean(id, false);
                    break;
                case R.styleable.TopTitleLayout_showLeft:
                    showLeft = typedArray.getBoolean(id, false);
                    break;
                case R.styleable.TopTitleLayout_leftTextColor:
                    leftTextColor = typedArray.getInteger(id, android.graphics.Color.WHITE);
                    break;
                case R.styleable.TopTitleLayout_leftTextSize:
                    // The pixel size is converted back with DensityUtils.px2sp because
                    // setTextSize(float) later treats the number as sp. The default 19 applies
                    // only when the value is not a dimension.
                    leftTextSize = typedArray.getDimensionPixelSize(id, 19);
                    leftTextSize = DensityUtils.px2sp(context, leftTextSize);
                    break;
                case R.styleable.TopTitleLayout_rightTextColor:
                    rightTextColor = typedArray.getInteger(id, android.graphics.Color.WHITE);
                    break;
                case R.styleable.TopTitleLayout_rightTextSize:
                    rightTextSize = typedArray.getDimensionPixelSize(id, 19);
                    rightTextSize = DensityUtils.px2sp(context, rightTextSize);
                    break;
                case R.styleable.TopTitleLayout_titleColor:
                    titleColor = typedArray.getInteger(id, android.graphics.Color.WHITE);
                    break;
                case R.styleable.TopTitleLayout_titleSize:
                    titleSize = typedArray.getDimensionPixelSize(id, 19);
                    titleSize = DensityUtils.px2sp(context, titleSize);
                    break;
                case R.styleable.TopTitleLayout_showDivider:
                    // Without the attribute the field keeps its default of true; the false here is
                    // only getBoolean's fallback.
                    showDivider = typedArray.getBoolean(id, false);
                    break;
            }
        }
        typedArray.recycle();
        // Must run after the loop, since initViews reads every field set above.
        initViews();
    }

    private void initViews() {
        inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.top_title_layout, this);

        contentContainer = (RelativeLayout) findViewById(R.id.top_title_layout_content);

        titleText = (TextView) findViewById(R.id.title_text);
        divider = findViewById(R.id.top_title_divider);
        // INVISIBLE hides the divider but keeps its space in the layout.
        divider.setVisibility(showDivider ? VISIBLE : INVISIBLE);
        titleText.setText(title == null ? "" : title);
        // A colour of 0 counts as not set, so the layout's own title colour stays.
        if(titleColor != 0 ) {
            titleText.setTextColor(titleColor);
        }
        // A size of 0 (the attribute is unset, or px2sp gave 0) falls back to 19 sp.
        titleText.setTextSize(titleSize == 0 ? 19 : titleSize);
        rightText = (TextView) findViewById(R.id.topRightText);
        if(showRight) {
            rightText.setVisibility(VISIBLE);
            // An empty or missing text falls back to R.string.home.
            rightText.setText(TextUtils.isEmpty(rightTextValue) ? getResources().getString(R.string.home) : rightTextValue);
            // An icon id of 0 means no icon; a positive id is drawn on the right side of the text.
            if (rightIcon > 0) {
                rightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon, 0);
            }

            rightText.setTextColor(rightTextColor);
            rightText.setTextSize(rightTextSize == 0 ? 19 : rightTextSize);
        } else {
            // INVISIBLE keeps the hidden button's space in the layout.
            rightText.setVisibility(INVISIBLE);
        }

        leftText = (TextView) findViewById(R.id.topLeftText);
        if(showLeft) {
            leftText.setVisibility(VISIBLE);
            leftText.setText(TextUtils.isEmpty(leftTextValue) ? getResources().getString(R.string.home) : leftTextValue);
            if (leftIcon > 0) {
                leftText.setCompoundDrawablesWithIntrinsicBounds(leftIcon, 0, 0, 0);
            }

            leftText.setTextColor(leftTextColor);
            leftText.setTextSize(leftTextSize == 0 ? 19 : leftTextSize);
        } else {
            leftText.setVisibility(INVISIBLE);
        }
    }

    /**
     * Each call inflates the given layout and attaches it to the container without removing
     * earlier content, so calling it twice stacks two layouts.
     */
    public void setContentLayout(int layoutId) {
        this.contentLayoutId = layoutId;
        if(contentContainer != null) {
            inflater.inflate(contentLayoutId, contentContainer);
        }
    }

    /**
     * Unlike initViews, a null title is passed straight to setText, which shows it as empty text.
     */
    public void setTitle(String title) {
        this.title = title;
        titleText.setText(title);
    }
}
