/*
 * Rolls back a failed goods-list page load on the activity that callback holds.
 */
package com.lorrora.android.qushop.ui.activity;

import android.view.View;

class GoodsPageFailureRunnable implements Runnable {
    final GoodsPageCallback callback;

    GoodsPageFailureRunnable(GoodsPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // When page 1 fails there is nothing to show, so the list is hidden. A later page is
        // stepped back, e.g. 3 to 2.
        if (callback.activity.searchParam.page == 1) {
            callback.activity.goodsListView.setVisibility(View.GONE);
        } else {
            callback.activity.searchParam.page--;
        }
        callback.activity.loadMoreFooter.restoreState();
    }
}
