/*
 * Shows the order-confirmation page in the presenter's view when submitOrder's request succeeds;
 * on failure the view is left alone.
 */
package com.lorrora.android.qushop.mvp.goodsdetail;

import dev.journey.base.http.ApiCallback;
import retrofit2.Call;

class ConfirmCallback extends ApiCallback<ConfirmResponse> {
    final GoodsDetailPresenterImpl presenter;

    ConfirmCallback(GoodsDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Call<ConfirmResponse> call, ConfirmResponse confirmResponse) {
        presenter.view.showConfirmPage(confirmResponse);
    }

    @Override
    public void onFailure(Call<ConfirmResponse> call, Throwable t) {
        // Failures go only to ApiCallback's own handling; unlike the other callbacks, it shows no
        // error state.
        super.onFailure(call, t);
    }
}
