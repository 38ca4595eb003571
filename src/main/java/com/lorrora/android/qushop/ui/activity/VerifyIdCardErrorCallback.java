/*
 * Rx error handler for VerifyIdCardActivity that shows the error message as a toast and dismisses
 * the progress dialog.
 */
package com.lorrora.android.qushop.ui.activity;

import com.lorrora.android.qushop.ui.view.ToastUtils;

import dev.journey.base.util.DialogUtils;
import rx.functions.Action1;

class VerifyIdCardErrorCallback implements Action1<Throwable> {
    final VerifyIdCardActivity activity;

    VerifyIdCardErrorCallback(VerifyIdCardActivity verifyIdCardActivity) {
        this.activity = verifyIdCardActivity;
    }

    @Override // rx.functions.Action1
    public void call(Throwable th) {
        ToastUtils.showToast(this.activity, th.getMessage());
        // Dismissing here keeps a failed step from leaving the progress dialog on screen.
        DialogUtils.dismissDialog(this.activity, this.activity.progressDialog);
    }
}
