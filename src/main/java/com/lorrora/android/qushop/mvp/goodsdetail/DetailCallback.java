/*
 * Handles the goods-detail response for loadGoods and keeps the sku and activity ids so a
 * successful load can go on to request flash-sale info.
 */
package com.lorrora.android.qushop.mvp.goodsdetail;

import dev.journey.base.http.ApiCallback;
import retrofit2.Call;

class DetailCallback extends ApiCallback<DetailResponse> {
    final GoodsDetailPresenterImpl presenter;
    final String skuId;
    final String activityId;
    DetailCallback(GoodsDetailPresenterImpl presenter, String skuId, String activityId) {
        this.presenter = presenter;
        this.skuId = skuId;
        this.activityId = activityId;
    }

    @Override
    public void onSuccess(Call<DetailResponse> call, DetailResponse detailResponse) {
        // A code of -9999 is handled like a failed request: the unavailable state is shown and no
        // flash-sale request is made.
        if (detailResponse.getCode() == -9999) {
            presenter.view.showUnavailable();
        } else {
            presenter.view.showGoodsDetail(detailResponse);
            // The flash-sale request starts only after the detail is shown, and loadFlashSale
            // skips it when activityId is empty.
            presenter.loadFlashSale(skuId, activityId);
        }
    }

    @Override
    public void onFailure(Call<DetailResponse> call, Throwable t) {
        presenter.view.showUnavailable();
    }
}
