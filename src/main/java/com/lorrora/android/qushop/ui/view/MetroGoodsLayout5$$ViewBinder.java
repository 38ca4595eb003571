package com.lorrora.android.qushop.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Finds and binds the following views:
 * <p>
 * <ul>
 * <li><code>tvTitle</code> (<code id="2131558476">R.id.tv_block_title</code>, type <code>android.widget.TextView</code>, optional=false)</li>
 * <li><code>tvMore</code> (<code id="2131558757">R.id.tv_more</code>, type <code>android.widget.TextView</code>, optional=false)</li>
 * </ul>
 */
public class MetroGoodsLayout5$$ViewBinder<T extends MetroGoodsLayout5> implements ViewBinder<T> {
  /**
   * Each literal id must equal the R.id value listed in the class doc. Both views are required, so
   * a missing one fails bind.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558476, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131558476, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131558757, "field 'tvMore'");
    target.tvMore = finder.castView(view, 2131558757, "field 'tvMore'");
  }

  /**
   * bindData and onFinishInflate use these fields without null checks, so they must be bound again
   * before use.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvMore = null;
  }
}
