package com.lorrora.android.qushop.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Finds and binds the following views:
 * <p>
 * <ul>
 * <li><code>mTv0</code> (<code id="2131558813">R.id.tv_0</code>, type <code>android.widget.TextView</code>, optional=false)</li>
 * <li><code>mTv1</code> (<code id="2131558803">R.id.tv_1</code>, type <code>android.widget.TextView</code>, optional=false)</li>
 * <li><code>mTv2</code> (<code id="2131558804">R.id.tv_2</code>, type <code>android.widget.TextView</code>, optional=false)</li>
 * <li><code>mTv3</code> (<code id="2131558805">R.id.tv_3</code>, type <code>android.widget.TextView</code>, optional=false)</li>
 * <li><code>mTv4</code> (<code id="2131558806">R.id.tv_4</code>, type <code>android.widget.TextView</code>, optional=false)</li>
 * <li><code>mTv5</code> (<code id="2131558807">R.id.tv_5</code>, type <code>android.widget.TextView</code>, optional=false)</li>
 * <li><code>mTv6</code> (<code id="2131558808">R.id.tv_6</code>, type <code>android.widget.TextView</code>, optional=false)</li>
 * <li><code>mTv7</code> (<code id="2131558809">R.id.tv_7</code>, type <code>android.widget.TextView</code>, optional=false)</li>
 * <li><code>mTv8</code> (<code id="2131558810">R.id.tv_8</code>, type <code>android.widget.TextView</code>, optional=false)</li>
 * <li><code>mTv9</code> (<code id="2131558811">R.id.tv_9</code>, type <code>android.widget.TextView</code>, optional=false)</li>
 * <li><code>mTvOk</code> (<code id="2131558812">R.id.tv_ok</code>, type <code>android.widget.TextView</code>, optional=false)</li>
 * <li><code>mIvBack</code> (<code id="2131558814">R.id.iv_key_delete</code>, type <code>android.widget.ImageView</code>, optional=false)</li>
 * </ul>
 */
public class KeyBoardView$$ViewBinder<T extends KeyBoardView> implements ViewBinder<T> {
  /**
   * Each literal id must equal the R.id value listed in the class doc. Every view is required, so
   * a missing view, or one of the wrong type, makes binding fail.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Fields are set in order: digits, then OK, then back. A failure partway leaves the later
    // fields unset.
    view = finder.findRequiredView(source, 2131558813, "field 'mTv0'");
    target.mTv0 = finder.castView(view, 2131558813, "field 'mTv0'");
    view = finder.findRequiredView(source, 2131558803, "field 'mTv1'");
    target.mTv1 = finder.castView(view, 2131558803, "field 'mTv1'");
    view = finder.findRequiredView(source, 2131558804, "field 'mTv2'");
    target.mTv2 = finder.castView(view, 2131558804, "field 'mTv2'");
    view = finder.findRequiredView(source, 2131558805, "field 'mTv3'");
    target.mTv3 = finder.castView(view, 2131558805, "field 'mTv3'");
    view = finder.findRequiredView(source, 2131558806, "field 'mTv4'");
    target.mTv4 = finder.castView(view, 2131558806, "field 'mTv4'");
    view = finder.findRequiredView(source, 2131558807, "field 'mTv5'");
    target.mTv5 = finder.castView(view, 2131558807, "field 'mTv5'");
    view = finder.findRequiredView(source, 2131558808, "field 'mTv6'");
    target.mTv6 = finder.castView(view, 2131558808, "field 'mTv6'");
    view = finder.findRequiredView(source, 2131558809, "field 'mTv7'");
    target.mTv7 = finder.castView(view, 2131558809, "field 'mTv7'");
    view = finder.findRequiredView(source, 2131558810, "field 'mTv8'");
    target.mTv8 = finder.castView(view, 2131558810, "field 'mTv8'");
    view = finder.findRequiredView(source, 2131558811, "field 'mTv9'");
    target.mTv9 = finder.castView(view, 2131558811, "field 'mTv9'");
    view = finder.findRequiredView(source, 2131558812, "field 'mTvOk'");
    target.mTvOk = finder.castView(view, 2131558812, "field 'mTvOk'");
    view = finder.findRequiredView(source, 2131558814, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, 2131558814, "field 'mIvBack'");
  }

  /**
   * Clears every field bound above. A later bindClicks or key press would then hit null fields
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mTv0 = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mTv6 = null;
    target.mTv7 = null;
    target.mTv8 = null;
    target.mTv9 = null;
    target.mTvOk = null;
    target.mIvBack = null;
  }
}
