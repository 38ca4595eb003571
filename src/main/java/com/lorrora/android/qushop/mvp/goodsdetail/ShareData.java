package com.lorrora.android.qushop.mvp.goodsdetail;

/**
 * Share payload; only its url is read, by GoodsDetailActivity.showShare.
 */
public class ShareData {
    private String url;

    public String getUrl() {
        return url;
    }
}
