package com.lorrora.android.qushop.ui.activity;

import android.view.View;

class CountdownTickTask implements Runnable {
    final GoodsPageCallback callback;

    CountdownTickTask(GoodsPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.activity.searchParam.quantity == 1) {
            callback.activity.goodsListView.setVisibility(View.GONE);
        } else {
            callback.activity.searchParam.quantity--;
        }
        callback.activity.loadMoreFooter.restoreState();
    }
}
