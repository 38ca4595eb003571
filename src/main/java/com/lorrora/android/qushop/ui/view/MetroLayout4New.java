/*
 * Shows four clickable images for a product grid module, with no timer. onFinishInflate collects
 * the image views in display order. bindData loads each view from the grid item at the same index
 * and tags the view with that item, and onClick opens the tagged item's URL through UrlRouter.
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

public class MetroLayout4New extends RatioLayout implements View.OnClickListener, HomepageItem {
    private ImageView firstImage;
    private ImageView secondImage;
    private ImageView thirdImage;
    private ImageView fourthImage;

    private List<ImageView> imageViews = new ArrayList<>();

    public MetroLayout4New(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindData(ViewModule vm) {
        ProductGridModule gridModule = (ProductGridModule) vm;
        // Reads one item per image view, so the grid must hold at least four ImageLinkAd items.
        // Before inflation the list is empty and nothing is bound.
        for (int i = 0; i < imageViews.size(); i++) {
            ImageLinkAd row = (ImageLinkAd) gridModule.getItems().get(i);
            ImageView imageView = imageViews.get(i);

            // Glide uses the value returned by getTitle as the image source.
            Glide.with(getContext()).load(row.getTitle()).into(imageView);
            imageView.setTag(R.id.tag_datarow, row);
        }
    }

    @Override
    public void onClick(View v) {
        // A view without the tag set in bindData does nothing when clicked.
        Object tag = v.getTag(R.id.tag_datarow);
        if (tag != null && tag instanceof ImageLinkAd) {
            UrlRouter.open(getContext(), ((ImageLinkAd) tag).getUrl());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Clearing keeps exactly four entries even if inflation finishes twice.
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
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getViewType() {
        // A fixed number that tells this layout apart from the others here, which return 9, 10, 18
        // and 19.
        return 17;
    }
}
