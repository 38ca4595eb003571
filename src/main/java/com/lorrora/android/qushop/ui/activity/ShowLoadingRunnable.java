/*
 * Sets the given text on the activity's shared progressDialog and shows it. Because the dialog is
 * reused, each call replaces the previous message.
 */
package com.lorrora.android.qushop.ui.activity;

import dev.journey.base.util.DialogUtils;

class ShowLoadingRunnable implements Runnable {

    final BaseCompatActivity activity;
    final String message;
    ShowLoadingRunnable(BaseCompatActivity activity,String message){
        this.activity = activity;
        this.message=message;
    }

    @Override
    public void run() {
        this.activity.progressDialog.setMessage(message);
        DialogUtils.show(this.activity,this.activity.progressDialog);
    }
}
