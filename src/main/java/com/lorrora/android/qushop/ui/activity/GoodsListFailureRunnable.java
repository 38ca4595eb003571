/*
 * Posted when the filter response can't be parsed. It only dismisses the progress dialog and
 * leaves requestState and the filters untouched.
 */
package com.lorrora.android.qushop.ui.activity;

import dev.journey.base.util.DialogUtils;

class GoodsListFailureRunnable implements Runnable {

    final GoodsListCallback parent;
    GoodsListFailureRunnable(GoodsListCallback callback){
        this.parent=callback;
    }

    @Override
    public void run() {
        DialogUtils.dismiss(this.parent.activity, this.parent.activity.progressDialog);
    }
}
