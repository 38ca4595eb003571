/*
 * Binds five views of the fragment's keyboard popup by id: bind looks up each required id in the
 * source, casts it to the field's type and stores it on the target, and unbind clears the same
 * five fields. The fragment runs this against its inflated keyboard popup, not against its page
 * layout.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrora.android.qushop.R;

public class BaiTiaoFragment$$ViewBinder<T extends BaiTiaoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sug_jine1, "field 'mSugJine1'");
    target.mSugJine1 = finder.castView(view, R.id.sug_jine1, "field 'mSugJine1'");
    view = finder.findRequiredView(source, R.id.sug_jine2, "field 'mSugJine2'");
    target.mSugJine2 = finder.castView(view, R.id.sug_jine2, "field 'mSugJine2'");
    view = finder.findRequiredView(source, R.id.sug_jine3, "field 'mSugJine3'");
    target.mSugJine3 = finder.castView(view, R.id.sug_jine3, "field 'mSugJine3'");
    view = finder.findRequiredView(source, R.id.sug_jine4, "field 'mSugJine4'");
    target.mSugJine4 = finder.castView(view, R.id.sug_jine4, "field 'mSugJine4'");
    view = finder.findRequiredView(source, R.id.ll_keyboard_content, "field 'mKeyBoardContent'");
    target.mKeyBoardContent = finder.castView(view, R.id.ll_keyboard_content, "field 'mKeyBoardContent'");
  }

  /**
   * Nulls exactly the fields that bind set, so the target keeps no reference to those views
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.mSugJine1 = null;
    target.mSugJine2 = null;
    target.mSugJine3 = null;
    target.mSugJine4 = null;
    target.mKeyBoardContent = null;
  }
}
