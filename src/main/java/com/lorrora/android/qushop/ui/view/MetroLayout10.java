/*
 * Homepage grid of up to ten image ads from a TenOperationModule. onFinishInflate collects the ten
 * image views and makes this their click listener. bindData loads each ad's image, named by its
 * title, and tags the view with the ad. onClick opens the tagged ad's url through UrlRouter.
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
import com.lorrora.android.qushop.data.carousel.module.TenOperationModule;
import com.lorrora.android.qushop.data.carousel.module.ViewModule;
import com.lorrora.android.qushop.data.homepage.HomepageItem;

/**
 * 10个小元素
 */

public class MetroLayout10 extends RatioLayout
    implements View.OnClickListener, HomepageItem {

  private ImageView[] images = new ImageView[10];

  public MetroLayout10(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void bindData(ViewModule module) {
    TenOperationModule operationModule = (TenOperationModule) module;
    // Only as many views as there are items are bound. With seven ads, views 7 to 9 keep any image
    // and tag from an earlier bind.
    for (int i = 0; i < images.length; i++) {
      if (i < operationModule.getItems().size()) {
        // Every item in the list must be an ImageLinkAd, or the cast throws.
        ImageLinkAd ad = (ImageLinkAd) operationModule.getItems().get(i);
        ImageView iv = images[i];
        Glide.with(getContext()).load(ad.getTitle()).into(iv);
        iv.setTag(R.id.module, ad);
      }
    }
  }

  @Override public void onClick(View v) {
    Object tag = v.getTag(R.id.module);
    // A view that was never bound has no tag and ignores taps.
    if (tag != null && tag instanceof ImageLinkAd) {
      ImageLinkAd ad = (ImageLinkAd) tag;
      UrlRouter.open(getContext(), ad.getUrl());
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    images[0] = (ImageView) findViewById(R.id.iv1);
    images[1] = (ImageView) findViewById(R.id.iv2);
    images[2] = (ImageView) findViewById(R.id.iv3);
    images[3] = (ImageView) findViewById(R.id.iv4);
    images[4] = (ImageView) findViewById(R.id.iv5);
    images[5] = (ImageView) findViewById(R.id.iv6);
    images[6] = (ImageView) findViewById(R.id.iv7);
    images[7] = (ImageView) findViewById(R.id.iv8);
    images[8] = (ImageView) findViewById(R.id.iv9);
    images[9] = (ImageView) findViewById(R.id.iv10);

    // A slot left null by an id absent from the layout gets no listener.
    for (int i = 0; i < images.length; i++) {
      if (images[i] != null) {
        images[i].setOnClickListener(this);
      }
    }
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public int getViewType() {
    return 24;
  }
}
