/*
 * Binds MainActivity's basePager and tabLayout fields. bind finds each required view by resource
 * id and casts it, failing when a view is missing. unbind sets both fields to null.
 */
package com.lorrora.android.qushop.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558561, "field 'basePager'");
    target.basePager = finder.castView(view, 2131558561, "field 'basePager'");
    view = finder.findRequiredView(source, 2131558562, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131558562, "field 'tabLayout'");
  }

  @Override public void unbind(T target) {
    target.basePager = null;
    target.tabLayout = null;
  }
}
