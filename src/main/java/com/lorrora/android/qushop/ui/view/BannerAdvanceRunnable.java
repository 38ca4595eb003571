/*
 * Moves the banner's pager on by one page when a BannerAutoScrollTask posts it to the banner's
 * handler.
 */
package com.lorrora.android.qushop.ui.view;

import android.support.v4.view.PagerAdapter;

import com.lorrora.android.qushop.ui.supermarket.BannerPagerAdapter;

class BannerAdvanceRunnable implements Runnable {

    final BannerAutoScrollTask task;

    BannerAdvanceRunnable(BannerAutoScrollTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        PagerAdapter adapter = task.banner.viewPager.getAdapter();
        // For a BannerPagerAdapter the real page count decides, and for other adapters the adapter
        // count does; with zero or one page nothing moves.
        if (adapter != null && (adapter instanceof BannerPagerAdapter ?
                ((BannerPagerAdapter) adapter).getRealCount() : adapter.getCount())
                > 1) {
            // Steps from the current index with no wrap-around here.
            int newIndex = task.banner.viewPager.getCurrentItem() + 1;
            task.banner.viewPager.setCurrentItem(newIndex);
        }
    }
}
