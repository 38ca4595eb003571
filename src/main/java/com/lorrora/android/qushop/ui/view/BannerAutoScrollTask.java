/*
 * On each timer tick with autoplay on and a pager present, posts a page advance to the banner's
 * handler instead of touching views on the timer thread.
 */
package com.lorrora.android.qushop.ui.view;

import java.util.TimerTask;

class BannerAutoScrollTask extends TimerTask {

    final BannerLayout banner;

    BannerAutoScrollTask(BannerLayout banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (banner.autoPlay && banner.viewPager != null) {
            banner.handler.post(new BannerAdvanceRunnable(this));
        }
    }
}
