/*
 * One category cell: a 56dp icon centred above a single-line label that is clipped to the icon's
 * width. bind fills it from a CategoryOption, using a built-in drawable for the "all" option and
 * otherwise loading the option's value into the icon with Glide. Binding an option with the same
 * id again skips the reload. Clicks go to CateItemClickListener, which reads the bound data.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.carousel.CategoryOption;

class CateItemView extends RelativeLayout {

    final CateGroupView owner;

    ImageView icon;
    TextView label;

    /**
     * Last bound option; the click listener reads it, so while it is null clicks do nothing.
     */
    CategoryOption data;

    public CateItemView(CateGroupView owner, Context context, int index) {
        super(context);
        this.owner = owner;
        initViews(index);
    }

    private void initViews(int index) {
        // Sizes scale with screen density, e.g. at density 2.0 the icon is 112px and the bottom
        // padding 20px.
        setPadding(0, 0, 0, (int) (owner.metrics.density * 10));
        LayoutParams iconParams = new LayoutParams((int) (owner.metrics.density * 56), (int) (owner.metrics.density * 56));
        icon = new ImageView(getContext());
        // The label's BELOW and ALIGN rules need the icon to have an id; adding the cell index
        // gives each cell's icon a different id.
        icon.setId(0x3f001003 + index);
        iconParams.addRule(CENTER_HORIZONTAL);
        addView(icon, iconParams);

        label = new TextView(getContext());
        label.setTextSize(13);
        label.setTextColor(0xff5f5f5f);
        label.setSingleLine();
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (owner.metrics.density * 10);
        textParams.addRule(BELOW, icon.getId());
        textParams.addRule(ALIGN_LEFT, icon.getId());
        textParams.addRule(ALIGN_RIGHT, icon.getId());
        addView(label, textParams);
        setOnClickListener(new CateItemClickListener(this));
    }

    public void bind(CategoryOption data) {
        // A null option only clears data; the label and icon keep showing the previous option.
        if (data == null) {
            this.data = data;
        } else {
            // Rebinds when nothing is bound yet, the old id is null, or the ids differ; a new
            // option with the same id leaves the views unchanged even if its label or image
            // differs.
            if (this.data == null || this.data.getId() == null || !this.data.getId().equals(data.getId())) {
                this.data = data;
                label.setText(data.getLabel());
                if (data.isAll()) {
                    icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    icon.setImageResource(R.drawable.ic_cate_all);
                } else {
                    icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    Glide.with(getContext()).load(data.getValue()).into(icon);
                }
            }
        }
    }
}
