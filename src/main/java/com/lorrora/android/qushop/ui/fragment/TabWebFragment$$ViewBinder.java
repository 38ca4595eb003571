/*
 * Binds four required views from the source into TabWebFragment's webview, topTitleLayout,
 * swipeRefreshLayout and progressTextView fields, looking each up by id and casting it to the
 * field's type. Each lookup goes through findRequiredView, so a layout missing any of these ids
 * fails at bind time rather than leaving a null field. Unbind sets all four fields back to null.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.lorrora.android.qushop.R;

public class TabWebFragment$$ViewBinder<T extends TabWebFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558715, "field 'webview'");
    target.webview = finder.castView(view, 2131558715, "field 'webview'");
    view = finder.findRequiredView(source, R.id.top_title_view, "field 'topTitleLayout'");
    target.topTitleLayout = finder.castView(view, R.id.top_title_view, "field 'topTitleLayout'");
    view = finder.findRequiredView(source, R.id.refresh_widget, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.refresh_widget, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progress_view, "field 'progressTextView'");
    target.progressTextView = finder.castView(view, R.id.progress_view, "field 'progressTextView'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
    target.topTitleLayout = null;
    target.swipeRefreshLayout = null;
    target.progressTextView = null;
  }
}
