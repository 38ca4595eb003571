package com.lorrora.android.qushop.data.carousel.module;

/**
 * Spec for the "productsOperation" key; bind must be called before build.
 */
public class ActivitySectionSpec extends BaseSpec {
    @Override
    public ViewModule build() {
        return new ActivitySection(this);
    }
}
