package com.lorrora.android.qushop.data.homepage;

import com.lorrora.android.qushop.data.ViewBinder;
import com.lorrora.android.qushop.data.carousel.module.ViewModule;

/**
 * A row view of the home page list: it shows one module, of the view type it reports.
 */
public interface HomepageItem extends ViewBinder<ViewModule> {

    void bindData(ViewModule module);

    @Override
    default void bind(ViewModule module) {
        bindData(module);
    }
}
