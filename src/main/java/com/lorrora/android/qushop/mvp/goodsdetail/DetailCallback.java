package com.lorrora.android.qushop.mvp.goodsdetail;

import dev.journey.base.http.ApiCallback;
import retrofit2.Call;

/**
 * Handles the detail response. It shows either the detail or the unavailable state.
 */
class DetailCallback extends ApiCallback<DetailResponse> {
    final GoodsDetailPresenterImpl presenter;
    final String goodsId;
    final String extra;
    DetailCallback(GoodsDetailPresenterImpl presenter, String identity, String extra) {
        this.presenter = presenter;
        this.goodsId = identity;
        this.extra = extra;
    }

    @Override
    public void onSuccess(Call<DetailResponse> call, DetailResponse detailResponse) {
        // A code of -9999 is shown the same way as a failed request.
        if (detailResponse.getCode() == -9999) {
            presenter.view.showUnavailable();
        } else {
            presenter.view.showGoodsDetail(detailResponse);
            // The flash-sale request is sent only after the detail has been shown.
            presenter.sendFeedback(goodsId, extra);
        }
    }

    @Override
    public void onFailure(Call<DetailResponse> call, Throwable t) {
        presenter.view.showUnavailable();
    }
}
