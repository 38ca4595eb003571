/*
 * Response wrapper whose data holds the filter categories and items.
 */
package com.lorrora.android.qushop.data;

public class FiltrateResponse extends BaseResponse {
    private FiltrateData data;

    public FiltrateData getData() {
        return data;
    }
}
