/*
 * Response carrying one ProductDetail; its code comes from BaseResponse.
 */
package com.lorrora.android.qushop.data;

public class ProductDetailResponse extends BaseResponse {
    private ProductDetail detail;

    public ProductDetail getDetail() {
        return detail;
    }
}
