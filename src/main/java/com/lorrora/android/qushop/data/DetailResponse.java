package com.lorrora.android.qushop.data;

/**
 * Does not extend BaseResponse, so it carries no code field.
 */
public class DetailResponse {
    private AccountInfo data;

    public AccountInfo getData() {
        return data;
    }
}
