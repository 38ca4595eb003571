/*
 * Receives the result of AliPayActivity's pay-info request and hands either outcome on as a
 * runnable posted through the activity's handler.
 */
package com.lorrora.android.qushop.ui.activity;

import com.lorrora.android.qushop.data.carousel.SubItem;

import dev.journey.base.http.ApiCallback;

import retrofit2.Call;

class AliPayCallback extends ApiCallback<SubItem> {
    final AliPayActivity activity;

    AliPayCallback(AliPayActivity aliPayActivity) {
        this.activity = aliPayActivity;
    }

    @Override // dev.journey.base.http.ApiCallback
    public void onFailure(Throwable th) {
        this.activity.handler.post(new PayErrorRunnable(this, th));
    }

    @Override // dev.journey.base.http.ApiCallback
    public void onResponse(Call<SubItem> call, SubItem subItem) {
        // Stored before the post, so the posted runnable can read the new payInfo.
        this.activity.payInfo = subItem;
        this.activity.handler.post(new PayResultRunnable(this));
    }
}
