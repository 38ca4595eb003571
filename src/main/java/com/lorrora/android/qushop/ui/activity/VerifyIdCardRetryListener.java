/*
 * Dialog button handler that closes the dialog and calls VerifyIdCardActivity.requestLicense
 * again.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;

import dev.journey.base.util.DialogUtils;

class VerifyIdCardRetryListener implements DialogInterface.OnClickListener {
    final VerifyIdCardActivity activity;

    VerifyIdCardRetryListener(VerifyIdCardActivity verifyIdCardActivity) {
        this.activity = verifyIdCardActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast requires the clicked DialogInterface to be a Dialog.
        DialogUtils.dismissDialog(this.activity, (Dialog) dialog);
        this.activity.requestLicense();
    }
}
