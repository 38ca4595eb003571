package com.lorrora.android.qushop.data.homepage;

import com.lorrora.android.qushop.data.carousel.module.ViewModule;

/**
 * A thin line between two home page modules. Every instance is its own entry, so equals is not
 * overridden.
 */
public class DividerItem implements ViewModule {

    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
