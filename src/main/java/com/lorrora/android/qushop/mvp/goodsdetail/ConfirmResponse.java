package com.lorrora.android.qushop.mvp.goodsdetail;

/**
 * Order confirmation reply; only its url is read, by GoodsDetailActivity.showConfirmPage.
 */
public class ConfirmResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
