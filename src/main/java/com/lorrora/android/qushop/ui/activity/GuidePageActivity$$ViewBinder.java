/*
 * Binds GuidePageActivity's guidePager and mainContentContainer fields. bind looks up each
 * required view by resource id in the source and casts it to the field's type, failing with the
 * quoted field description when a view is missing. unbind clears both fields.
 */
package com.lorrora.android.qushop.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class GuidePageActivity$$ViewBinder<T extends GuidePageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558560, "field 'guidePager'");
    target.guidePager = finder.castView(view, 2131558560, "field 'guidePager'");
    view = finder.findRequiredView(source, 2131558559, "field 'mainContentContainer'");
    target.mainContentContainer = finder.castView(view, 2131558559, "field 'mainContentContainer'");
  }

  @Override public void unbind(T target) {
    target.guidePager = null;
    target.mainContentContainer = null;
  }
}
