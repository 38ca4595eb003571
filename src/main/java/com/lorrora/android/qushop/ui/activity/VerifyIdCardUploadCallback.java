/*
 * Callback for the back ID card upload. A response is kept as JSON and passed with the front
 * result to goToResult; a failure shows the message as a toast and dismisses the dialog.
 */
package com.lorrora.android.qushop.ui.activity;

import com.google.gson.Gson;
import com.lorrora.android.qushop.ui.view.ToastUtils;

import dev.journey.base.util.DialogUtils;
import dev.journey.base.http.ApiCallback;

import retrofit2.Call;

class VerifyIdCardUploadCallback extends ApiCallback<Object> {
    final VerifyIdCardActivity activity;

    VerifyIdCardUploadCallback(VerifyIdCardActivity verifyIdCardActivity) {
        this.activity = verifyIdCardActivity;
    }

    @Override // dev.journey.base.http.ApiCallback
    public void onFailure(Throwable th) {
        ToastUtils.showToast(this.activity, th.getMessage());
        DialogUtils.dismissDialog(this.activity, this.activity.progressDialog);
    }

    @Override // dev.journey.base.http.ApiCallback
    public void onResponse(Call<Object> call, Object obj) {
        // Gson serializes the untyped response, so the stored text is the JSON form of whatever
        // the API returned.
        this.activity.backResultJson = new Gson().toJson(obj);
        // frontResultJson came from the earlier front upload step, so this step must run after it.
        this.activity.goToResult(this.activity.frontResultJson, this.activity.backResultJson);
        // The dialog is dismissed only after goToResult has been called.
        DialogUtils.dismissDialog(this.activity, this.activity.progressDialog);
    }
}
