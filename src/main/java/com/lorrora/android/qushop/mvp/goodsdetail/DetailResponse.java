/*
 * Holds a response code, which DetailCallback checks against -9999, and the DetailContent payload.
 */
package com.lorrora.android.qushop.mvp.goodsdetail;

public class DetailResponse {
    private int code;
    private DetailContent data;

    public int getCode() {
        return code;
    }

    public DetailContent getData() {
        return data;
    }
}
