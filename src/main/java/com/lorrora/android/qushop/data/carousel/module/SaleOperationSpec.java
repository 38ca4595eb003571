/*
 * Spec for saleOperation; build wraps it in a GoodsSection.
 */
package com.lorrora.android.qushop.data.carousel.module;

public class SaleOperationSpec extends BaseSpec {
    @Override
    public ViewModule build() {
        return new GoodsSection(this);
    }
}
