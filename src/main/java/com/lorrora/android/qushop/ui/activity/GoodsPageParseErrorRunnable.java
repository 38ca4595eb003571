/*
 * Only closes the activity's progress dialog through DialogUtils. The list, page counter and
 * footer stay as they are.
 */
package com.lorrora.android.qushop.ui.activity;

import dev.journey.base.util.DialogUtils;

class GoodsPageParseErrorRunnable implements Runnable {
    final GoodsPageCallback callback;

    GoodsPageParseErrorRunnable(GoodsPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DialogUtils.dismiss(callback.activity, callback.activity.progressDialog);
    }
}
