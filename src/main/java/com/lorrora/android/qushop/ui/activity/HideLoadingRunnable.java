/*
 * Dismisses the activity's shared progressDialog, the same dialog that ShowLoadingRunnable fills
 * and shows, so the two are used as a pair.
 */
package com.lorrora.android.qushop.ui.activity;

import dev.journey.base.util.DialogUtils;

class HideLoadingRunnable implements Runnable {

    final BaseCompatActivity activity;

    HideLoadingRunnable(BaseCompatActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {

        DialogUtils.dismiss(this.activity,this.activity.progressDialog);

    }
}
