/*
 * Shows five clickable images for a product grid module. The views are collected in display order
 * at inflation. Each view is loaded from the grid item at the same index and tagged with it, and a
 * click opens the tagged item's URL. Apart from getViewType, the code is the same as
 * MetroLayout5One, so the layouts differ only in the markup they inflate.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.data.carousel.ImageLinkAd;
import com.lorrora.android.qushop.data.carousel.module.ProductGridModule;
import com.lorrora.android.qushop.data.carousel.module.ViewModule;
import com.lorrora.android.qushop.data.homepage.HomepageItem;

import java.util.ArrayList;
import java.util.List;

public class MetroLayout5Two extends RatioLayout implements View.OnClickListener, HomepageItem {
    private ImageView firstImage;
    private ImageView secondImage;
    private ImageView thirdImage;
    private ImageView fourthImage;
    private ImageView fifthImage;

    private List<ImageView> imageViews = new ArrayList<>();

    public MetroLayout5Two(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindData(ViewModule vm) {
        ProductGridModule gridModule = (ProductGridModule) vm;
        // Needs five ImageLinkAd items; the loop bound comes from the view list, not from the
        // module.
        for (int i = 0; i < imageViews.size(); i++) {
            ImageLinkAd row = (ImageLinkAd) gridModule.getItems().get(i);
            ImageView imageView = imageViews.get(i);

            Glide.with(getContext()).load(row.getTitle()).into(imageView);
            imageView.setTag(R.id.tag_datarow, row);
        }
    }

    @Override
    public void onClick(View v) {
        // Untagged views, or views tagged with something other than an ImageLinkAd, do nothing on
        // click.
        Object tag = v.getTag(R.id.tag_datarow);
        if (tag != null && tag instanceof ImageLinkAd) {
            UrlRouter.open(getContext(), ((ImageLinkAd) tag).getUrl());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Clearing first keeps exactly five entries if inflation finishes again.
        imageViews.clear();
        firstImage = (ImageView) findViewById(R.id.iv_metro4_1);
        firstImage.setOnClickListener(this);
        imageViews.add(firstImage);
        secondImage = (ImageView) findViewById(R.id.iv_metro4_2);
        secondImage.setOnClickListener(this);
        imageViews.add(secondImage);
        thirdImage = (ImageView) findViewById(R.id.iv_metro4_3);
        thirdImage.setOnClickListener(this);
        imageViews.add(thirdImage);
        fourthImage = (ImageView) findViewById(R.id.iv_metro4_4);
        fourthImage.setOnClickListener(this);
        imageViews.add(fourthImage);
        // Every one of the five ids must exist in the inflated markup, or findViewById returns
        // null and the next line fails.
        fifthImage = (ImageView) findViewById(R.id.iv_metro4_5);
        fifthImage.setOnClickListener(this);
        imageViews.add(fifthImage);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getViewType() {
        // The fixed type number 19 separates this layout from MetroLayout5One, which returns 18.
        return 19;
    }
}
