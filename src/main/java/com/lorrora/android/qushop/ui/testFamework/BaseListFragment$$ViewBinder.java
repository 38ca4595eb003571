/*
 * ButterKnife binder for BaseListFragment. bind looks up three required views by id and stores
 * them in the list, refresh and empty fields. unbind clears the same three fields.
 */
package com.lorrora.android.qushop.ui.testFamework;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BaseListFragment$$ViewBinder<T extends BaseListFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558726, "field 'listView'");
    // castView converts the found view to the field's declared type. emptyLayout is a plain View,
    // so it is stored without a cast.
    target.listView = finder.castView(view, 2131558726, "field 'listView'");
    view = finder.findRequiredView(source, 2131558714, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131558714, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131558696, "field 'emptyLayout'");
    target.emptyLayout = view;
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.swipeRefreshLayout = null;
    target.emptyLayout = null;
  }
}
