/*
 * Spec for the timed item-list keys; build creates an ItemListModule from the bound data.
 */
package com.lorrora.android.qushop.data.carousel.module;

public class ItemListSpec extends BaseSpec {

    public ItemListModule buildModule() {
        return new ItemListModule(this);
    }

    @Override
    public ViewModule build() {
        return buildModule();
    }
}
