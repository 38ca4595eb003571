/*
 * Runnable that, when run, dismisses the progress dialog of the callback's activity and then
 * passes the goods response to that activity's showGoods.
 */
package com.lorrora.android.qushop.ui.activity;

import com.lorrora.android.qushop.data.GoodsListResponse;
import dev.journey.base.util.DialogUtils;

class OpenGoodsTask implements Runnable {
    final GoodsPageCallback callback;
    final GoodsListResponse response;

    OpenGoodsTask(GoodsPageCallback callback, GoodsListResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        DialogUtils.dismiss(callback.activity, callback.activity.progressDialog);
        callback.activity.showGoods(response);
    }
}
