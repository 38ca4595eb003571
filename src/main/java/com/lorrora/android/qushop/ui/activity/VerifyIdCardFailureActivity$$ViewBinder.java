/*
 * Wires the views of a VerifyIdCardFailureActivity into its fields for ButterKnife. bind finds
 * each view in source by its numeric id and casts it into the matching field, and unbind nulls the
 * same eight fields. Both lists must match the activity's @Bind fields.
 */
package com.lorrora.android.qushop.ui.activity;

import android.view.View;

public class VerifyIdCardFailureActivity$$ViewBinder<T extends com.lorrora.android.qushop.ui.activity.VerifyIdCardFailureActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails instead of returning null when the view is absent. The quoted text
    // only labels the field in the error.
    view = finder.findRequiredView(source, 2131558594, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131558594, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131558595, "field 'tvGoBack'");
    target.tvGoBack = finder.castView(view, 2131558595, "field 'tvGoBack'");
    view = finder.findRequiredView(source, 2131558550, "field 'topTitleLayout'");
    target.topTitleLayout = finder.castView(view, 2131558550, "field 'topTitleLayout'");
    view = finder.findRequiredView(source, 2131558606, "field 'iconAuthFail'");
    target.iconAuthFail = finder.castView(view, 2131558606, "field 'iconAuthFail'");
    view = finder.findRequiredView(source, 2131558607, "field 'tvAuthFailTitle'");
    target.tvAuthFailTitle = finder.castView(view, 2131558607, "field 'tvAuthFailTitle'");
    view = finder.findRequiredView(source, 2131558608, "field 'tvAuthFailReason'");
    target.tvAuthFailReason = finder.castView(view, 2131558608, "field 'tvAuthFailReason'");
    view = finder.findRequiredView(source, 2131558609, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, 2131558609, "field 'confirmBtn'");
    view = finder.findRequiredView(source, 2131558610, "field 'tvMoreLink'");
    target.tvMoreLink = finder.castView(view, 2131558610, "field 'tvMoreLink'");
  }

  /**
   * Clears every reference bind set, leaving the views themselves untouched.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvGoBack = null;
    target.topTitleLayout = null;
    target.iconAuthFail = null;
    target.tvAuthFailTitle = null;
    target.tvAuthFailReason = null;
    target.confirmBtn = null;
    target.tvMoreLink = null;
  }
}
