/*
 * Wraps one toast of the given message for the activity, so the toast can be posted as a Runnable.
 */
package com.lorrora.android.qushop.ui.activity;

import com.lorrora.android.qushop.ui.view.ToastUtils;

class ShowToastRunnable implements Runnable {

    final BaseCompatActivity activity;
    final String message;

    ShowToastRunnable(BaseCompatActivity activity,String message){
        this.activity=activity;
        this.message=message;
    }

    @Override
    public void run() {
        ToastUtils.showToast(activity,this.message);
    }
}
