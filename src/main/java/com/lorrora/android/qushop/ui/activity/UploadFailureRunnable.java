/*
 * Upload failure path: dismisses the upload dialog, shows a fixed failure toast and finishes
 * without calling setResult, so the caller receives the default canceled result.
 */
package com.lorrora.android.qushop.ui.activity;

import com.lorrora.android.qushop.ui.view.ToastUtils;

import dev.journey.base.util.DialogUtils;

class UploadFailureRunnable implements Runnable {

    final UploadCompleteCallback callback;

    UploadFailureRunnable(UploadCompleteCallback callback){

        this.callback=callback;

    }

    @Override
    public void run() {

        DialogUtils.dismiss(this.callback.activity, this.callback.activity.uploadDialog);

        ToastUtils.showToast(this.callback.activity, "上传图片失败");
        this.callback.activity.finish();

    }
}
