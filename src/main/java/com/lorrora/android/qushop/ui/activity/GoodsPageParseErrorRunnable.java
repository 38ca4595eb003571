package com.lorrora.android.qushop.ui.activity;

import dev.journey.base.util.DialogUtils;

class RefreshListTask implements Runnable {
    final GoodsPageCallback callback;

    RefreshListTask(GoodsPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DialogUtils.dismiss(callback.activity, callback.activity.progressDialog);
    }
}
