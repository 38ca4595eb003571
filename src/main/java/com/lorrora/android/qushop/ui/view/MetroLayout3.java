/*
 * Homepage block of three timed banners, each an image paired with a TimerView. onFinishInflate
 * fills the images and timers lists in matching order, so index i pairs an image with its timer.
 * bindData reads the first three rows of an ItemListModule into those pairs and registers every
 * timer with the module's host. onClick opens the url of the item tagged on the tapped image.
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

public class MetroLayout3 extends RatioLayout
    implements View.OnClickListener, HomepageItem {

  private ImageView imageFirst;
  private ImageView imageSecond;
  private ImageView imageThird;

  private TimerView timerFirst;
  private TimerView timerSecond;
  private TimerView timerThird;

  /**
   * These are parallel lists in layout order, iv1 to iv3 and timer1 to timer3, and bindData relies
   * on both holding three entries.
   */
  private List<ImageView> images = new ArrayList<ImageView>();
  private List<TimerView> timers = new ArrayList<TimerView>();

  public MetroLayout3(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void bindData(ViewModule module) {
    ItemListModule itemListModule = (ItemListModule) module;

    // Exactly three rows are read: fewer than three items makes get throw, and rows past the third
    // are ignored.
    for (int i = 0; i < 3; i++) {
      TimedDataRow row = (TimedDataRow) itemListModule.getItems().get(i);

      ImageView iv = images.get(i);
      Glide.with(getContext()).load(row.getTitle()).into(iv);
      iv.setTag(R.id.module, row);

      TimerView timer = timers.get(i);
      timer.setTimeSource(row);

      // A row with no positive start or end time hides its timer but keeps its space, and that
      // timer is still attached to the host below.
      if (row.getEndTime() > 0 || row.getStartTime() > 0) {
        timer.setVisibility(View.VISIBLE);
        timer.setTimeSource(row);
      } else {
        timer.setVisibility(View.INVISIBLE);
      }
    }

    if (itemListModule.getHost() != null) {
      for (TimerView timer : timers) {
        itemListModule.getHost().attachTimer(timer);
      }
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

    // Clearing first keeps each list at three entries if this runs again, which keeps the indexes
    // in step with the rows.
    images.clear();
    timers.clear();

    imageFirst = (ImageView) findViewById(R.id.iv1);
    imageFirst.setScaleType(ImageView.ScaleType.FIT_XY);
    imageFirst.setOnClickListener(this);

    images.add(imageFirst);

    imageSecond = (ImageView) findViewById(R.id.iv2);
    imageSecond.setScaleType(ImageView.ScaleType.FIT_XY);
    imageSecond.setOnClickListener(this);

    images.add(imageSecond);

    imageThird = (ImageView) findViewById(R.id.iv3);
    imageThird.setScaleType(ImageView.ScaleType.FIT_XY);
    imageThird.setOnClickListener(this);
    images.add(imageThird);

    timerFirst = (TimerView) findViewById(R.id.timer1);
    timers.add(timerFirst);

    timerSecond = (TimerView) findViewById(R.id.timer2);
    timers.add(timerSecond);

    timerThird = (TimerView) findViewById(R.id.timer3);
    timers.add(timerThird);
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public int getViewType() {
    return 8;
  }
}
