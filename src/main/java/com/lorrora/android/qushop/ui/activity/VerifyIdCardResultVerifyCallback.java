/*
 * Result callback in VerifyIdCardResultActivity that shows a verifying progress message. On a
 * ProductSummary count of 0 it stores frontPicUrl and moves on to uploading backImageFile.
 */
package com.lorrora.android.qushop.ui.activity;

import com.google.gson.Gson;
import com.lorrora.android.qushop.data.carousel.ProductSummary;
import com.lorrora.android.qushop.ui.view.ToastUtils;

import dev.journey.base.util.DialogUtils;
import dev.journey.base.task.ResultCallback;

class VerifyIdCardResultVerifyCallback implements ResultCallback {
    final VerifyIdCardResultActivity activity;

    VerifyIdCardResultVerifyCallback(VerifyIdCardResultActivity verifyIdCardResultActivity) {
        this.activity = verifyIdCardResultActivity;
    }

    @Override // dev.journey.base.task.ResultCallback
    public void onStart() {
        this.activity.progressDialog.setMessage("正在验证身份信息...");
        DialogUtils.showDialog(this.activity, this.activity.progressDialog);
    }

    @Override // dev.journey.base.task.ResultCallback
    public void onResult(Object obj) {
        Gson gson = new Gson();
        // Gson turns the untyped result into ProductSummary by serializing it and parsing the JSON
        // back.
        ProductSummary productSummary = gson.fromJson(gson.toJson(obj), ProductSummary.class);
        if (productSummary.getCount() == 0) {
            this.activity.frontPicUrl = productSummary.getBrandName();
            // The dialog stays open on this path; only the non-zero count and error paths dismiss
            // it.
            this.activity.uploadBackImage(this.activity.backImageFile);
            return;
        }
        // A non-zero count such as 3 shows the server code as a toast and ends the chain there.
        ToastUtils.showToast(this.activity, "服务器返回code=" + productSummary.getCount());
        DialogUtils.dismissDialog(this.activity, this.activity.progressDialog);
    }

    @Override // dev.journey.base.task.ResultCallback
    public void onError(Throwable th) {
        ToastUtils.showToast(this.activity, th.getMessage());
        DialogUtils.dismissDialog(this.activity, this.activity.progressDialog);
    }
}
