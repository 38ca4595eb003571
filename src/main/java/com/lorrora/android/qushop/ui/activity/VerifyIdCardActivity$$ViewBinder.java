/*
 * Wires the views of a VerifyIdCardActivity into its fields for ButterKnife. bind looks up each
 * view in source through the finder and casts it into the matching field, and unbind clears the
 * same thirteen fields. Both lists have to stay in step with the @Bind fields on the activity: a
 * field left out of unbind still points at its view after unbinding.
 */
package com.lorrora.android.qushop.ui.activity;

import android.view.View;

public class VerifyIdCardActivity$$ViewBinder<T extends com.lorrora.android.qushop.ui.activity.VerifyIdCardActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by its numeric id and then casts it to the field's
   * declared type. Because the lookup is the required kind, a missing view makes it fail instead
   * of returning null. The quoted text only names the field in those error messages.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused as scratch for every lookup. Each find/cast pair stands alone, so
    // their order does not matter.
    view = finder.findRequiredView(source, 2131558594, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131558594, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131558595, "field 'tvGoBack'");
    target.tvGoBack = finder.castView(view, 2131558595, "field 'tvGoBack'");
    view = finder.findRequiredView(source, 2131558550, "field 'topTitleLayout'");
    target.topTitleLayout = finder.castView(view, 2131558550, "field 'topTitleLayout'");
    view = finder.findRequiredView(source, 2131558600, "field 'imgSfzFrontSample'");
    target.imgSfzFrontSample = finder.castView(view, 2131558600, "field 'imgSfzFrontSample'");
    view = finder.findRequiredView(source, 2131558601, "field 'imgSfzFront'");
    target.imgSfzFront = finder.castView(view, 2131558601, "field 'imgSfzFront'");
    view = finder.findRequiredView(source, 2131558599, "field 'sfzFrontLayout'");
    target.sfzFrontLayout = finder.castView(view, 2131558599, "field 'sfzFrontLayout'");
    view = finder.findRequiredView(source, 2131558603, "field 'imgSfzBackSample'");
    target.imgSfzBackSample = finder.castView(view, 2131558603, "field 'imgSfzBackSample'");
    view = finder.findRequiredView(source, 2131558604, "field 'imgSfzBack'");
    target.imgSfzBack = finder.castView(view, 2131558604, "field 'imgSfzBack'");
    view = finder.findRequiredView(source, 2131558602, "field 'sfzBackLayout'");
    target.sfzBackLayout = finder.castView(view, 2131558602, "field 'sfzBackLayout'");
    view = finder.findRequiredView(source, 2131558605, "field 'btnVerify'");
    target.btnVerify = finder.castView(view, 2131558605, "field 'btnVerify'");
    view = finder.findRequiredView(source, 2131558596, "field 'verifyStep1Layout'");
    target.verifyStep1Layout = finder.castView(view, 2131558596, "field 'verifyStep1Layout'");
    view = finder.findRequiredView(source, 2131558597, "field 'iconZmxy'");
    target.iconZmxy = finder.castView(view, 2131558597, "field 'iconZmxy'");
    view = finder.findRequiredView(source, 2131558598, "field 'notifyTitle'");
    target.notifyTitle = finder.castView(view, 2131558598, "field 'notifyTitle'");
  }

  /**
   * Nulls every field that bind set, so the activity keeps no references to views after unbinding.
   * The views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvGoBack = null;
    target.topTitleLayout = null;
    target.imgSfzFrontSample = null;
    target.imgSfzFront = null;
    target.sfzFrontLayout = null;
    target.imgSfzBackSample = null;
    target.imgSfzBack = null;
    target.sfzBackLayout = null;
    target.btnVerify = null;
    target.verifyStep1Layout = null;
    target.iconZmxy = null;
    target.notifyTitle = null;
  }
}
