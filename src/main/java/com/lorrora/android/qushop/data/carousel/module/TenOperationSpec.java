/*
 * Spec for tenOperation; build returns a TenOperationModule.
 */
package com.lorrora.android.qushop.data.carousel.module;

public class TenOperationSpec extends BaseSpec {
    @Override
    public ViewModule build() {
        return new TenOperationModule(this);
    }
}
