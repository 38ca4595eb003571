/*
 * View module of view type 20 that carries no data and is always valid.
 */
package com.lorrora.android.qushop.data.carousel;

import com.lorrora.android.qushop.data.carousel.module.ViewModule;

public class DefaultPaging implements ViewModule {
    public DefaultPaging() {
    }

    @Override
    public int getViewType() {
        return 20;
    }

    @Override
    public boolean isValid() {
        return true;
    }

}
