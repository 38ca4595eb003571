/*
 * Wrapper whose single data field showFlashSale unpacks into the countdown, price and stages.
 */
package com.lorrora.android.qushop.mvp.goodsdetail;

public class FlashSaleInfo {
    private FlashSaleData data;

    public FlashSaleData getData() {
        return data;
    }
}
