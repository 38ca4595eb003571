/*
 * Passes flash-sale info to the presenter's view when the request succeeds and shows the removed
 * state when it fails.
 */
package com.lorrora.android.qushop.mvp.goodsdetail;

import dev.journey.base.http.ApiCallback;
import retrofit2.Call;

class FlashSaleCallback extends ApiCallback<FlashSaleInfo> {
    final GoodsDetailPresenterImpl presenter;

    FlashSaleCallback(GoodsDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Call<FlashSaleInfo> call, FlashSaleInfo flashSaleInfo) {
        presenter.view.showFlashSale(flashSaleInfo);
    }

    @Override
    public void onFailure(Call<FlashSaleInfo> call, Throwable t) {
        // A failure here shows the removed state, while a failed detail request shows the
        // unavailable state.
        presenter.view.showRemoved();
    }
}
