/*
 * Spec for the grid keys; build returns a ProductGridModule over the bound data.
 */
package com.lorrora.android.qushop.data.carousel.module;

public class ProductGridSpec extends BaseSpec {

    public ProductGridModule buildModule() {
        return new ProductGridModule(this);
    }

    @Override
    public ViewModule build() {
        return buildModule();
    }
}
