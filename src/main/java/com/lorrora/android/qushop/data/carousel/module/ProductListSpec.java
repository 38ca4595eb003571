/*
 * Spec for the carousel and banner keys; build returns a ProductListModule.
 */
package com.lorrora.android.qushop.data.carousel.module;

public class ProductListSpec extends BaseSpec {

    public ProductListModule buildModule() {
        return new ProductListModule(this);
    }

    @Override
    public ViewModule build() {
        return buildModule();
    }
}
