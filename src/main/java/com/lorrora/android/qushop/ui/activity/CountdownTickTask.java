package com.lorrora.android.qushop.ui.activity;

import android.view.View;

class CountdownTickTask implements Runnable {
    final GoodsPageCallback callback;

    CountdownTickTask(GoodsPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.activity.searchParam.countdown == 1) {
            callback.activity.goodsListView.setVisibility(View.GONE);
        } else {
            callback.activity.searchParam.countdown--;
        }
        callback.activity.loadMoreFooter.reset();
    }
}
