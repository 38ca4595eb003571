package com.lorrora.android.qushop.ui.activity;

import com.lorrora.android.qushop.ui.view.ToastUtils;

import dev.journey.base.util.DialogUtils;

/**
 * Upload failure ends the flow: the dialog is dismissed, a failure toast is shown, and the
 * activity finishes without setting a result.
 */
class UploadFailureRunnable implements Runnable {

    final UploadCompleteCallback activity;

    UploadFailureRunnable(UploadCompleteCallback activity){

        this.activity=activity;

    }

    @Override
    public void run() {

        DialogUtils.dismiss(this.activity.activity, this.activity.activity.uploadDialog);

        ToastUtils.showToast(this.activity.activity, "上传图片失败");
        this.activity.activity.finish();

    }
}
