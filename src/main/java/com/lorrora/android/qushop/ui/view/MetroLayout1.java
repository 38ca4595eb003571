/*
 * Homepage block for one timed banner. bindData takes the first row of an ItemListModule, loads
 * the image named by its title, and tags the image with the row for clicks. It also hands the row
 * to a TimerView, which is shown only when the row has a start or end time. The timer is
 * registered with the module's host when there is one.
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

public class MetroLayout1 extends RatioLayout
    implements View.OnClickListener, HomepageItem {

  private ImageView image;
  private TimerView timer;

  public MetroLayout1(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void bindData(ViewModule module) {
    // The module must be an ItemListModule whose first item is a TimedDataRow; an empty item list
    // makes get(0) throw.
    ItemListModule itemListModule = (ItemListModule) module;

    TimedDataRow row = (TimedDataRow) itemListModule.getItems().get(0);

    timer.setTimeSource(row);

    Glide.with(getContext()).load(row.getTitle()).into(image);

    image.setTag(R.id.module, row);

    if (row.getEndTime() > 0 || row.getStartTime() > 0) {
      timer.setVisibility(View.VISIBLE);
      timer.setTimeSource(row);
    } else {
      // INVISIBLE rather than GONE keeps the timer's space in the layout.
      timer.setVisibility(View.INVISIBLE);
    }


    if (itemListModule.getHost() != null) {
      itemListModule.getHost().attachTimer(timer);
    }
  }

  @Override
  public void onClick(View v) {
    Object tag = v.getTag(R.id.module);
    if (tag != null && tag instanceof ImageLinkAd) {
      ImageLinkAd ad = (ImageLinkAd) tag;
      UrlRouter.open(getContext(), ad.getUrl());
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    image = (ImageView) findViewById(R.id.image);
    // FIT_XY stretches the loaded image to fill the view's bounds, whatever its aspect ratio.
    image.setScaleType(ImageView.ScaleType.FIT_XY);
    image.setOnClickListener(this);
    timer = (TimerView) findViewById(R.id.timer);
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public int getViewType() {
    return 7;
  }
}
