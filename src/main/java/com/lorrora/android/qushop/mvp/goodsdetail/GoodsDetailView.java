/*
 * Callbacks the goods presenter drives: loading, flash-sale and detail data, two unavailable
 * states, and the order confirmation.
 */
package com.lorrora.android.qushop.mvp.goodsdetail;

import com.lorrora.android.qushop.mvp.callback.Callback;

public interface GoodsDetailView extends Callback<GoodsDetailPresenter> {

    void showLoading();

    void showFlashSale(FlashSaleInfo response);

    void showGoodsDetail(DetailResponse data);

    void showUnavailable();

    void showRemoved();

    void showConfirmPage(ConfirmResponse response);

}
