package com.lorrora.android.qushop.mvp.goodsdetail;

import com.lorrora.android.qushop.mvp.callback.Callback2;

/**
 * Screen callbacks from the goods presenter; onResult hands over the presenter itself.
 */
public interface GoodsDetailView extends Callback2<GoodsDetailPresenter> {

    void showLoading();

    void showFlashSale(FlashSaleInfo response);

    void showGoodsDetail(DetailResponse data);

    void showUnavailable();

    void showRemoved();

    void showShare(ShareData response);

}
