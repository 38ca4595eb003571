/*
 * Wraps a fixed, already built view as a homepage item with a given view type, so it can sit among
 * data-bound items.
 */
package com.lorrora.android.qushop.ui.view;

import android.view.View;

import com.lorrora.android.qushop.data.carousel.module.ViewModule;
import com.lorrora.android.qushop.data.homepage.HomepageItem;

public class PositionedView implements HomepageItem {

    View view;
    int viewType;

    public PositionedView(View view, int viewType) {
        this.view = view;
        this.viewType = viewType;
    }

    /**
     * Ignores the module, so rebinding never changes the wrapped view.
     */
    @Override
    public void bindData(ViewModule item) {
        // 内容固定，不处理点击
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
