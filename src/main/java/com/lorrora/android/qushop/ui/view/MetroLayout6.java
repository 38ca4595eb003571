/*
 * Shows six clickable images and a countdown timer for a list module. onFinishInflate gathers the
 * six image views in order and finds the timer. bindData loads each image from the module item at
 * the same index, tags the view with that item, and binds the timer to the first item. The module
 * host, when present, is handed the timer. Clicks open the tagged item's URL through UrlRouter, so
 * inflation must finish before binding.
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
import com.lorrora.android.qushop.data.carousel.module.ItemListModule;
import com.lorrora.android.qushop.data.carousel.module.TimedDataRow;
import com.lorrora.android.qushop.data.carousel.module.ViewModule;
import com.lorrora.android.qushop.data.homepage.HomepageItem;

import java.util.ArrayList;
import java.util.List;

public class MetroLayout6 extends RatioLayout implements View.OnClickListener, HomepageItem {
    private ImageView firstImage;
    private ImageView secondImage;
    private ImageView thirdImage;
    private ImageView fourthImage;
    private ImageView fifthImage;
    private ImageView sixthImage;
    private TimerView timerView;

    /**
     * Holds the six image views in display order; its size decides how many items bindData reads.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    public MetroLayout6(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindData(ViewModule vm) {
        // The module must hold at least six TimedDataRow items; fewer fail on get(i), and another
        // type fails the cast.
        ItemListModule itemListModule = (ItemListModule) vm;
        for (int i = 0; i < imageViews.size(); i++) {
            TimedDataRow row = (TimedDataRow) itemListModule.getItems().get(i);
            ImageView imageView = imageViews.get(i);

            Glide.with(getContext()).load(row.getTitle()).into(imageView);
            imageView.setTag(R.id.tag_datarow, row);
        }
        // Here the timer follows the first item, index 0, whereas the four-image layout uses index
        // 1.
        TimedDataRow row = (TimedDataRow) itemListModule.getItems().get(0);
        timerView.setTimeSource(row);
        // The timer shows only if the item has a positive start or end time; otherwise INVISIBLE
        // hides it but keeps its space.
        if (row.getEndTime() > 0 || row.getStartTime() > 0) {
            timerView.setVisibility(VISIBLE);
            timerView.setTimeSource(row);
        } else {
            timerView.setVisibility(INVISIBLE);
        }

        // attachTimer gets the view only when the module has a host.
        if (itemListModule.getHost() != null) {
            itemListModule.getHost().attachTimer(timerView);
        }
    }

    @Override
    public void onClick(View v) {
        // The row was stored under this key in bindData; with no row, or a row of another type,
        // the click is ignored.
        Object tag = v.getTag(R.id.tag_datarow);
        if (tag != null && tag instanceof ImageLinkAd) {
            UrlRouter.open(getContext(), ((ImageLinkAd) tag).getUrl());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Clearing first keeps six entries even if onFinishInflate runs twice.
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
        fifthImage = (ImageView) findViewById(R.id.iv_metro4_5);
        fifthImage.setOnClickListener(this);
        imageViews.add(fifthImage);
        sixthImage = (ImageView) findViewById(R.id.iv_metro4_6);
        sixthImage.setOnClickListener(this);
        imageViews.add(sixthImage);
        // timerView is null until this line, so bindData must not run before inflation finishes.
        timerView = (TimerView) findViewById(R.id.timer_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getViewType() {
        return 10;
    }
}
