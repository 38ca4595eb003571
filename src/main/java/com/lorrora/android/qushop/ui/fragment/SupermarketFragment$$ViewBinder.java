/*
 * Attaches the refresh_widget view of the source to SupermarketFragment.swipeRefreshLayout and
 * clears that field on unbind; findRequiredView makes a missing view fail at bind time.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.lorrora.android.qushop.R;

public class SupermarketFragment$$ViewBinder<T extends SupermarketFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_widget, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.refresh_widget, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
  }
}
