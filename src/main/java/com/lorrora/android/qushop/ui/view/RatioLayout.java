/*
 * Forces the layout's height from its width when both ratio attributes are positive. It then lets
 * RelativeLayout measure the children against that exact height.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorrora.android.qushop.R;

/**
 * RelativeLayout whose height follows its width by the RatioView attributes: height = width *
 * ratioBaseHeight / ratioBaseWidth. Without both attributes it measures as a plain RelativeLayout.
 */
public class RatioLayout extends RelativeLayout {
    protected float baseWidth;
    protected float baseHeight;

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioView);
        // A missing attribute reads as 0, and a 0 turns the ratio off in onMeasure.
        baseWidth = a.getFloat(R.styleable.RatioView_ratioBaseWidth, 0);
        baseHeight = a.getFloat(R.styleable.RatioView_ratioBaseHeight, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (baseWidth > 0 && baseHeight > 0) {
            // The size of the width spec is used whatever its mode. For a 16:9 ratio and a width
            // of 720 px, the height is 720 * 9 / 16 = 405 px.
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * baseHeight / baseWidth);
            // EXACTLY replaces the parent's height constraint, so the ratio wins over wrap_content
            // or match_parent.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
