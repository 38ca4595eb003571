package com.lorrora.android.qushop.mvp.goodsdetail;

import dev.journey.base.http.ApiCallback;
import retrofit2.Call;

/**
 * Handles the confirm-URL response from submitOrder.
 */
class LoadCallback extends ApiCallback<ShareData> {
    final GoodsDetailPresenterImpl presenter;

    LoadCallback(GoodsDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Call<ShareData> call, ShareData shareData) {
        presenter.view.showShare(shareData);
    }

    @Override
    public void onFailure(Call<ShareData> call, Throwable t) {
        // On failure the view is not told anything; only ApiCallback handles it.
        super.onFailure(call, t);
    }
}
