/*
 * Wraps an existing view and a fixed view type as a HomepageItem. bindData ignores its module, so
 * the wrapped view keeps whatever content it already has.
 */
package com.lorrora.android.qushop.ui.view;

import android.view.View;

import com.lorrora.android.qushop.data.carousel.module.ViewModule;
import com.lorrora.android.qushop.data.homepage.HomepageItem;

/**
 * HomepageItem的简单实现，只返回给定的view和类型值
 */
public class ViewPosition implements HomepageItem {
    View view;
    int viewType;

    public ViewPosition(View view, int viewType) {
        this.view = view;
        this.viewType = viewType;
    }

    @Override
    public void bindData(ViewModule viewModule) {
    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * The view type given at construction is reported as it is.
     */
    @Override
    public int getViewType() {
        return viewType;
    }
}
