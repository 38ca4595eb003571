/*
 * Callback for the front ID card upload. A response is stored as JSON in frontResultJson and the
 * back file upload follows; a failure shows the message as a toast and dismisses the dialog.
 */
package com.lorrora.android.qushop.ui.activity;

import com.google.gson.Gson;
import com.lorrora.android.qushop.ui.view.ToastUtils;

import dev.journey.base.util.DialogUtils;
import dev.journey.base.http.ApiCallback;

import retrofit2.Call;

class VerifyIdCardTokenCallback extends ApiCallback<Object> {
    final VerifyIdCardActivity activity;

    VerifyIdCardTokenCallback(VerifyIdCardActivity verifyIdCardActivity) {
        this.activity = verifyIdCardActivity;
    }

    @Override // dev.journey.base.http.ApiCallback
    public void onFailure(Throwable th) {
        ToastUtils.showToast(this.activity, th.getMessage());
        DialogUtils.dismissDialog(this.activity, this.activity.progressDialog);
    }

    @Override // dev.journey.base.http.ApiCallback
    public void onResponse(Call<Object> call, Object obj) {
        this.activity.frontResultJson = new Gson().toJson(obj);
        // backFile must already be set, which VerifyIdCardSaveImagesOnSubscribe does before it
        // emits.
        this.activity.uploadIdCardBack(this.activity.backFile);
    }
}
