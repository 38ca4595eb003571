/*
 * Shows four clickable images and a countdown timer for a list module. onFinishInflate collects
 * the four image views in display order and finds the timer. bindData then loads each image from
 * the module item at the same index, tags the view with that item, and points the timer at the
 * second item. onClick reads the tag back and opens its URL through UrlRouter, so inflation must
 * finish before bindData runs.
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

public class MetroLayout4 extends RatioLayout implements View.OnClickListener, HomepageItem {
    private ImageView firstImage;
    private ImageView secondImage;
    private ImageView thirdImage;
    private ImageView fourthImage;
    private TimerView timerView;

    /**
     * Filled by onFinishInflate; its size, four, sets how many module items bindData reads.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    public MetroLayout4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindData(ViewModule vm) {
        // The module needs at least four items, each a TimedDataRow: fewer fail on get(i), and
        // another type fails the cast.
        ItemListModule itemListModule = (ItemListModule) vm;
        for (int i = 0; i < imageViews.size(); i++) {
            TimedDataRow row = (TimedDataRow) itemListModule.getItems().get(i);
            ImageView imageView = imageViews.get(i);

            Glide.with(getContext()).load(row.getTitle()).into(imageView);
            imageView.setTag(R.id.tag_datarow, row);
        }
        // The timer follows the item at index 1, the second image, not the first.
        TimedDataRow row = (TimedDataRow) itemListModule.getItems().get(1);
        timerView.setTimeSource(row);
        // The timer shows only when that item has a positive start or end time. INVISIBLE keeps
        // the timer's space in the layout.
        if (row.getEndTime() > 0 || row.getStartTime() > 0) {
            timerView.setVisibility(VISIBLE);
            timerView.setTimeSource(row);
        } else {
            timerView.setVisibility(INVISIBLE);
        }

        if (itemListModule.getHost() != null) {
            itemListModule.getHost().attachTimer(timerView);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the row set in bindData. A view with no tag, or with a tag of another type,
        // makes the click do nothing.
        Object tag = v.getTag(R.id.tag_datarow);
        if (tag != null && tag instanceof ImageLinkAd) {
            UrlRouter.open(getContext(), ((ImageLinkAd) tag).getUrl());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Clearing first keeps the list at four entries if onFinishInflate runs again.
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
        timerView = (TimerView) findViewById(R.id.timer_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getViewType() {
        return 9;
    }
}
