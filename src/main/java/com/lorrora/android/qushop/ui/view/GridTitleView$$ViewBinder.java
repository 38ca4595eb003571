/*
 * Binds GridTitleView's title and grid fields to views found in the given source, and clears both
 * fields on unbind.
 */
package com.lorrora.android.qushop.ui.view;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class GridTitleView$$ViewBinder<T extends com.lorrora.android.qushop.ui.view.GridTitleView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Required lookups: ButterKnife fails the bind when either view is absent.
        view = finder.findRequiredView(source, 2131558902, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, 2131558902, "field 'mTvTitle'");
        view = finder.findRequiredView(source, 2131558903, "field 'mGridView'");
        target.mGridView = finder.castView(view, 2131558903, "field 'mGridView'");
    }

    /**
     * Nulling both fields releases the views; using the target after unbind will find them null.
     */
    @Override public void unbind(T target) {
        target.mTvTitle = null;
        target.mGridView = null;
    }
}
