/*
 * Receives the codes that LicenseCheckRunnable sends. Code 1 dismisses the progress dialog and
 * finishes with result -1, Android's RESULT_OK; code 2 dismisses it and shows the auth-failed
 * dialog. Other codes are ignored.
 */
package com.lorrora.android.qushop.ui.activity;

import android.os.Handler;
import android.os.Message;

import dev.journey.base.util.DialogUtils;

class FaceIdHandler extends Handler {

    final FaceIdNetWorkWarrantyActivity activity;
    FaceIdHandler(FaceIdNetWorkWarrantyActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {

        if (msg.what == 1) {

            DialogUtils.dismiss(activity, activity.progressDialog);
            activity.setResult(-1);
            activity.finish();

        } else if (msg.what == 2) {

            DialogUtils.dismiss(activity, activity.progressDialog);
            activity.showAuthFailedDialog();

        }

    }
}
