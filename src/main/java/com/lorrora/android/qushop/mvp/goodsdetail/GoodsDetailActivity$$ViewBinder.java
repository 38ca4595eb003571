/*
 * Connects GoodsDetailActivity's annotated view fields to the inflated layout and releases them
 * again. bind walks the fields in a fixed order. For each field it finds the required view by its
 * numeric id in source through the ButterKnife finder, then casts it to the field's type. unbind
 * sets the same fields back to null. The activity reaches this through ButterKnife.bind after
 * setContentView, so the layout must already contain every listed id.
 */
package com.lorrora.android.qushop.mvp.goodsdetail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrora.android.qushop.ui.view.BannerIndicatorView;
import com.lorrora.android.qushop.ui.view.ScrollChangeScrollView;
import com.lorrora.android.qushop.ui.view.ScrollViewContainer;

/**
 * The type bound lets subclasses of the activity reuse this binder; fields are assigned directly,
 * so they must remain visible from this package.
 */
public class GoodsDetailActivity$$ViewBinder<T extends com.lorrora.android.qushop.mvp.goodsdetail.GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair looks a view up, failing with an exception when the id is absent, then casts it.
   * Because fields are set one by one, a failure leaves earlier fields assigned and later ones
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference reused for every lookup.
    View view;
    // The quoted text names the field in the error raised if the view is missing or has the wrong
    // type.
    view = finder.findRequiredView(source, 2131558515, "field 'container'");
    // The cast target is inferred from the field's declared type, here ScrollViewContainer.
    target.container = finder.castView(view, 2131558515, "field 'container'");
    view = finder.findRequiredView(source, 2131558542, "field 'rlShareContainer'");
    target.rlShareContainer = finder.castView(view, 2131558542, "field 'rlShareContainer'");
    view = finder.findRequiredView(source, 2131558543, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, 2131558543, "field 'mIvBack'");
    view = finder.findRequiredView(source, 2131558544, "field 'mIvBack2'");
    target.mIvBack2 = finder.castView(view, 2131558544, "field 'mIvBack2'");
    view = finder.findRequiredView(source, 2131558546, "field 'mIvShare'");
    target.mIvShare = finder.castView(view, 2131558546, "field 'mIvShare'");
    view = finder.findRequiredView(source, 2131558545, "field 'mIvShare2'");
    target.mIvShare2 = finder.castView(view, 2131558545, "field 'mIvShare2'");
    // This scroll view's scroll changes drive the activity's top-bar fade in onScroll.
    view = finder.findRequiredView(source, 2131558516, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, 2131558516, "field 'mScrollView'");
    // GoodsDetailHandler also reads this banner pager to auto-advance its pages.
    view = finder.findRequiredView(source, 2131558636, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131558636, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131558637, "field 'points'");
    target.points = finder.castView(view, 2131558637, "field 'points'");
    // The handler's countdown ticks rewrite this label once a second.
    view = finder.findRequiredView(source, 2131558526, "field 'mTvCountDown'");
    target.mTvCountDown = finder.castView(view, 2131558526, "field 'mTvCountDown'");
    view = finder.findRequiredView(source, 2131558521, "field 'mLlMiaoShaContent'");
    target.mLlMiaoShaContent = finder.castView(view, 2131558521, "field 'mLlMiaoShaContent'");
    view = finder.findRequiredView(source, 2131558522, "field 'mTvHotPrice'");
    target.mTvHotPrice = finder.castView(view, 2131558522, "field 'mTvHotPrice'");
    view = finder.findRequiredView(source, 2131558524, "field 'mTvHotLeft'");
    target.mTvHotLeft = finder.castView(view, 2131558524, "field 'mTvHotLeft'");
    view = finder.findRequiredView(source, 2131558520, "field 'mTvGoodName'");
    target.mTvGoodName = finder.castView(view, 2131558520, "field 'mTvGoodName'");
    view = finder.findRequiredView(source, 2131558528, "field 'mTvInstruction'");
    target.mTvInstruction = finder.castView(view, 2131558528, "field 'mTvInstruction'");
    view = finder.findRequiredView(source, 2131558529, "field 'mTvGoodsPrice'");
    target.mTvGoodsPrice = finder.castView(view, 2131558529, "field 'mTvGoodsPrice'");
    view = finder.findRequiredView(source, 2131558530, "field 'mTvZhuanXiang'");
    target.mTvZhuanXiang = finder.castView(view, 2131558530, "field 'mTvZhuanXiang'");
    view = finder.findRequiredView(source, 2131558531, "field 'mTvCheap'");
    target.mTvCheap = finder.castView(view, 2131558531, "field 'mTvCheap'");
    view = finder.findRequiredView(source, 2131558534, "field 'mTabsContainer'");
    target.mTabsContainer = finder.castView(view, 2131558534, "field 'mTabsContainer'");
    view = finder.findRequiredView(source, 2131558535, "field 'mTvHasGoods'");
    target.mTvHasGoods = finder.castView(view, 2131558535, "field 'mTvHasGoods'");
    view = finder.findRequiredView(source, 2131558537, "field 'mGridContainer'");
    target.mGridContainer = finder.castView(view, 2131558537, "field 'mGridContainer'");
    view = finder.findRequiredView(source, 2131558547, "field 'mTvStage'");
    target.mTvStage = finder.castView(view, 2131558547, "field 'mTvStage'");
    view = finder.findRequiredView(source, 2131558548, "field 'mBtnGoBuy'");
    target.mBtnGoBuy = finder.castView(view, 2131558548, "field 'mBtnGoBuy'");
    // This web view later loads the detail page URL in showGoodsDetail.
    view = finder.findRequiredView(source, 2131558541, "field 'mDetailWebView'");
    target.mDetailWebView = finder.castView(view, 2131558541, "field 'mDetailWebView'");
    view = finder.findRequiredView(source, 2131558527, "field 'mRlNoHotSale'");
    target.mRlNoHotSale = finder.castView(view, 2131558527, "field 'mRlNoHotSale'");
    view = finder.findRequiredView(source, 2131558902, "field 'mStageTitle'");
    target.mStageTitle = finder.castView(view, 2131558902, "field 'mStageTitle'");
    // The stage grid gets its adapter and click listener from showStages.
    view = finder.findRequiredView(source, 2131558903, "field 'mStageGrid'");
    target.mStageGrid = finder.castView(view, 2131558903, "field 'mStageGrid'");
    view = finder.findRequiredView(source, 2131558523, "field 'mHotOrignalPrice'");
    target.mHotOrignalPrice = finder.castView(view, 2131558523, "field 'mHotOrignalPrice'");
  }

  /**
   * Clears every field set by bind. A field added to bind needs a matching line here, or the
   * activity keeps holding that view after unbinding.
   */
  @Override public void unbind(T target) {
    target.container = null;
    target.rlShareContainer = null;
    target.mIvBack = null;
    target.mIvBack2 = null;
    target.mIvShare = null;
    target.mIvShare2 = null;
    target.mScrollView = null;
    target.viewPager = null;
    target.points = null;
    target.mTvCountDown = null;
    target.mLlMiaoShaContent = null;
    target.mTvHotPrice = null;
    target.mTvHotLeft = null;
    target.mTvGoodName = null;
    target.mTvInstruction = null;
    target.mTvGoodsPrice = null;
    target.mTvZhuanXiang = null;
    target.mTvCheap = null;
    target.mTabsContainer = null;
    target.mTvHasGoods = null;
    target.mGridContainer = null;
    target.mTvStage = null;
    target.mBtnGoBuy = null;
    target.mDetailWebView = null;
    target.mRlNoHotSale = null;
    target.mStageTitle = null;
    target.mStageGrid = null;
    target.mHotOrignalPrice = null;
  }
}
