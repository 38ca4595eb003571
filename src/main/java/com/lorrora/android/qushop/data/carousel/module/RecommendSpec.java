/*
 * Spec for the recommend key; build returns a RecommendModule.
 */
package com.lorrora.android.qushop.data.carousel.module;

public class RecommendSpec extends BaseSpec {
    @Override
    public ViewModule build() {
        return new RecommendModule(this);
    }
}
