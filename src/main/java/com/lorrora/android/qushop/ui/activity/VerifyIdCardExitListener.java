/*
 * Dialog button handler that closes the dialog and then finishes VerifyIdCardActivity.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;

import dev.journey.base.util.DialogUtils;

class VerifyIdCardExitListener implements DialogInterface.OnClickListener {
    final VerifyIdCardActivity activity;

    VerifyIdCardExitListener(VerifyIdCardActivity verifyIdCardActivity) {
        this.activity = verifyIdCardActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast requires the DialogInterface to be a Dialog, as it is for AlertDialog.
        DialogUtils.dismissDialog(this.activity, (Dialog) dialog);
        this.activity.finish();
    }
}
