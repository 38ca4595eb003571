/*
 * A placeholder module with view type 28 that always reports itself invalid.
 */
package com.lorrora.android.qushop.data.carousel.module;

public class EmptyModule implements ViewModule {
    @Override
    public int getViewType() {
        return 28;
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
