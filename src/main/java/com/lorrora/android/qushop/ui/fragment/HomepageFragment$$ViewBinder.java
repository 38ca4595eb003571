/*
 * Copies views from the fragment's inflated layout into its view fields, and clears them again.
 * bind looks up each id in the source view, and unbind sets the same nine fields back to null, so
 * a field added to one method needs a matching line in the other.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lorrora.android.qushop.R;

public class HomepageFragment$$ViewBinder<T extends HomepageFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is absent from the source. castView fails with the
   * quoted field name in its message when the view's type does not fit the field. topTitleLayout
   * and topTitleBgView skip the cast because their fields are plain View.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.homepageListview = finder.castView((View) finder.findRequiredView(source, R.id.homepage_listview, "field 'homepageListview'"), R.id.homepage_listview, "field 'homepageListview'");
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'swipeRefreshLayout'"), R.id.swipe, "field 'swipeRefreshLayout'");
    target.tvTopLeft = finder.castView((View) finder.findRequiredView(source, R.id.tv_top_left, "field 'tvTopLeft'"), R.id.tv_top_left, "field 'tvTopLeft'");
    target.tvTopRight = finder.castView((View) finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight'"), R.id.tv_top_right, "field 'tvTopRight'");
    target.tvSearch = finder.castView((View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'");
    target.topTitleLayout = finder.findRequiredView(source, R.id.top_title_layout, "field 'topTitleLayout'");
    target.topTitleBgView = finder.findRequiredView(source, R.id.top_title_bg_view, "field 'topTitleBgView'");
    target.imFloatAd = finder.castView((View) finder.findRequiredView(source, R.id.im_float_ad, "field 'imFloatAd'"), R.id.im_float_ad, "field 'imFloatAd'");
    target.tvMsg = finder.castView((View) finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'"), R.id.tv_msg, "field 'tvMsg'");
  }

  /**
   * Drops the fragment's references to the old view tree by nulling exactly the fields that bind
   * set.
   */
  @Override public void unbind(T target) {
    target.homepageListview = null;
    target.swipeRefreshLayout = null;
    target.tvTopLeft = null;
    target.tvTopRight = null;
    target.tvSearch = null;
    target.topTitleLayout = null;
    target.topTitleBgView = null;
    target.imFloatAd = null;
    target.tvMsg = null;
  }
}
