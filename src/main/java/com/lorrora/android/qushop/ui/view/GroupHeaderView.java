/*
 * Builds the row in code as a horizontal LinearLayout with a fixed-size picture, a name that takes
 * the spare width, and a link label at the end. bindData must run before a tap, because onClick
 * reads the stored module. The view type 15 it reports ties this view to the module type it casts
 * to.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.data.carousel.module.GroupHeaderModule;
import com.lorrora.android.qushop.data.carousel.module.ViewModule;
import com.lorrora.android.qushop.data.homepage.HomepageItem;

/**
 * Header of a home page product group (GroupHeaderModule, type 15): the group picture, the group
 * name and, on the right, the link name. A tap opens the group's link.
 */
public class GroupHeaderView extends LinearLayout implements View.OnClickListener, HomepageItem {
    private final ImageView picView;
    private final TextView nameView;
    private final TextView linkView;
    private GroupHeaderModule module;

    public GroupHeaderView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        // Sizes are given in dp and scaled by density. At density 3 this padding is 36 px left and
        // right and 24 px top and bottom.
        setPadding((int) (12 * density), (int) (8 * density), (int) (12 * density), (int) (8 * density));

        picView = new ImageView(context);
        picView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(picView, new LayoutParams((int) (32 * density), (int) (32 * density)));

        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        nameView.setTextColor(0xFF363636);
        nameView.setPadding((int) (8 * density), 0, 0, 0);
        // Width 0 with weight 1 gives the name all the space the picture and link leave, which
        // pushes the link to the right edge.
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        linkView = new TextView(context);
        linkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        linkView.setTextColor(0xFF999999);
        addView(linkView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
    }

    @Override
    public void bindData(ViewModule viewModule) {
        // Any module that is not a GroupHeaderModule throws ClassCastException here.
        module = (GroupHeaderModule) viewModule;
        nameView.setText(module.getGroupName());
        linkView.setText(module.getLinkName());
        // With no picture the ImageView is removed from the layout, so the name starts at the left
        // padding. The else branch sets VISIBLE again because an earlier bind may have hidden it.
        if (TextUtils.isEmpty(module.getGroupPic())) {
            picView.setVisibility(View.GONE);
        } else {
            picView.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(module.getGroupPic()).into(picView);
        }
    }

    @Override
    public void onClick(View v) {
        // An empty or null link makes the tap do nothing.
        if (!TextUtils.isEmpty(module.getLink())) {
            UrlRouter.open(getContext(), module.getLink());
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getViewType() {
        return 15;
    }
}
