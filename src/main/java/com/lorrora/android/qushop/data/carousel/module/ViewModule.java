/*
 * The contract every list entry meets: a view type id and a validity flag.
 */
package com.lorrora.android.qushop.data.carousel.module;

public interface ViewModule {
    int getViewType();

    boolean isValid();
}
