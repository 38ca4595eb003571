/*
 * Result callback in VerifyIdCardResultActivity that shows an uploading-image progress message on
 * start. On a result it converts the raw object to ProductSummary, where a count of 0 means
 * success, and on that path stores backPicUrl.
 */
package com.lorrora.android.qushop.ui.activity;

import com.google.gson.Gson;
import com.lorrora.android.qushop.data.carousel.ProductSummary;
import com.lorrora.android.qushop.ui.view.ToastUtils;

import dev.journey.base.util.DialogUtils;
import dev.journey.base.task.ResultCallback;

class VerifyIdCardResultUploadCallback implements ResultCallback {
    final VerifyIdCardResultActivity activity;

    VerifyIdCardResultUploadCallback(VerifyIdCardResultActivity verifyIdCardResultActivity) {
        this.activity = verifyIdCardResultActivity;
    }

    @Override // dev.journey.base.task.ResultCallback
    public void onStart() {
        this.activity.progressDialog.setMessage("正在上传图片...");
        DialogUtils.showDialog(this.activity, this.activity.progressDialog);
    }

    @Override // dev.journey.base.task.ResultCallback
    public void onResult(Object obj) {
        Gson gson = new Gson();
        // The round trip through JSON lets a map-like result be read as ProductSummary fields.
        ProductSummary productSummary = gson.fromJson(gson.toJson(obj), ProductSummary.class);
        // A count of 0 stores brandName as backPicUrl and calls submitVerification with the dialog
        // still open. Any other count, such as 5, shows the code as a toast and dismisses the
        // dialog.
        if (productSummary.getCount() == 0) {
            this.activity.backPicUrl = productSummary.getBrandName();
            this.activity.submitVerification();
            return;
        }
        ToastUtils.showToast(this.activity, "服务器返回code=" + productSummary.getCount());
        DialogUtils.dismissDialog(this.activity, this.activity.progressDialog);
    }

    @Override // dev.journey.base.task.ResultCallback
    public void onError(Throwable th) {
        ToastUtils.showToast(this.activity, th.getMessage());
        DialogUtils.dismissDialog(this.activity, this.activity.progressDialog);
    }
}
