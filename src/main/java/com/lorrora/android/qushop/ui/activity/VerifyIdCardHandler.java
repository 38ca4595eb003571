/*
 * Handles VerifyIdCardActivity's license check results. Message 1 only dismisses the progress
 * dialog, message 2 dismisses it and shows the retry dialog, and other values are ignored.
 */
package com.lorrora.android.qushop.ui.activity;

import android.os.Handler;
import android.os.Message;

import dev.journey.base.util.DialogUtils;

class VerifyIdCardHandler extends Handler {
    final VerifyIdCardActivity activity;

    VerifyIdCardHandler(VerifyIdCardActivity verifyIdCardActivity) {
        this.activity = verifyIdCardActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // These values match VerifyIdCardCheckRunnable, which sends 1 only when both licenses
        // pass.
        if (message.what == 1) {
            DialogUtils.dismissDialog(this.activity, this.activity.progressDialog);
        } else if (message.what == 2) {
            DialogUtils.dismissDialog(this.activity, this.activity.progressDialog);
            this.activity.showRetryDialog();
        }
    }
}
