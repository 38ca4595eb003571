/*
 * Opens the link of a tapped banner page by reading the ImageLinkAd that BannerPagerAdapter stored
 * under R.id.itemsTag and passing its URL to UrlRouter with the adapter's context.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.view.View;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.data.carousel.ImageLinkAd;

class BannerClickListener implements View.OnClickListener {
    final BannerPagerAdapter owner;
    BannerClickListener(BannerPagerAdapter owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        ImageLinkAd banner = (ImageLinkAd) v.getTag(R.id.itemsTag);
        // Pages built from a null banner carry a null tag, so taps on them do nothing.
        if (banner != null) {
            UrlRouter.open(owner.context, banner.getUrl());
        }
    }
}
