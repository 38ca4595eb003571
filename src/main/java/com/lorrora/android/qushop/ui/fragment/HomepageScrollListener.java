/*
 * Scroll listener for the home page list. onScroll forwards to goodsAdapter, sets the top title
 * background's alpha from the banner scroll ratio and records the visible range on the fragment.
 * onScrollStateChanged uses that recorded range to redraw the adapter, to ask for more recommended
 * goods when the last row is visible at rest, and to fade the overlay in or out by the page limit.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.view.View;
import android.widget.AbsListView;

class HomepageScrollListener implements AbsListView.OnScrollListener {

    final HomepageFragment fragment;

    HomepageScrollListener(HomepageFragment homepageFragment) {
        this.fragment = homepageFragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.fragment.goodsAdapter != null) {
            this.fragment.goodsAdapter.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            float originalAlpha = fragment.topTitleBgView.getAlpha();
            // Capped at 0.9 so this code keeps the background below fully opaque: a ratio of 1.2
            // gives 0.9, while 0.4 stays 0.4.
            float alpha = Math.min(this.fragment.goodsAdapter.getBannerScrollRatio(view, firstVisibleItem, visibleItemCount, totalItemCount), 0.9F);
            if (originalAlpha != alpha) {
                fragment.topTitleBgView.setAlpha(alpha);
            }
        }
        // Stored even without an adapter, because onScrollStateChanged reads these fields instead
        // of its own arguments.
        this.fragment.firstVisibleItem = firstVisibleItem;
        this.fragment.totalItemCount = totalItemCount;
        this.fragment.visibleItemCount = visibleItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Nothing is listed before the first home response.
        if (this.fragment.goodsAdapter == null) {
            return;
        }
        this.fragment.goodsAdapter.onScrollStateChanged(view, scrollState);

        boolean listReachedEnd = false;
        // Outside a fling, reaching the end forces a redraw; for example first 10 plus visible 5
        // equals total 15.
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            if (this.fragment.visibleItemCount + this.fragment.firstVisibleItem == this.fragment.totalItemCount) {
                listReachedEnd = true;
            }
            if (listReachedEnd) {
                this.fragment.goodsAdapter.notifyDataSetChanged();
            }
        }

        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // At rest, with more than one row still below, the adapter is redrawn too; for example
            // 10 + 5 < 17 - 1.
            if (this.fragment.visibleItemCount + this.fragment.firstVisibleItem < this.fragment.totalItemCount - 1) {
                this.fragment.goodsAdapter.notifyDataSetChanged();
            }

            // More goods are requested only at rest, and only when the adapter's last row is on
            // screen.
            if (fragment.homepageListview.getLastVisiblePosition() == fragment.goodsAdapter.getCount() - 1) {
                fragment.loadRecommendGoods();
            }
            // Each branch acts only on a change of visibility, so a fade is not restarted while
            // the overlay already matches the page limit.
            if (fragment.hasReachedPageLimit() && fragment.overlayView.getVisibility() != View.VISIBLE) {
                fragment.fadeInOverlay();
            } else if (!fragment.hasReachedPageLimit() && fragment.overlayView.getVisibility() == View.VISIBLE) {
                fragment.fadeOutOverlay();
            }
        }
    }
}
