/*
 * Binds SaleOperationLayout's view fields with ButterKnife. bind looks up each id in the source,
 * casts the view to the field's type and assigns it to the target, and unbind clears the same
 * eight fields. The quoted field names are only used when ButterKnife reports a missing or
 * mistyped view.
 */
package com.lorrora.android.qushop.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrora.android.qushop.R;

public class SaleOperationLayout$$ViewBinder<T extends SaleOperationLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats each view as mandatory, so a layout lacking any of these ids fails
    // binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tv_hour, "field 'tvHour'");
    view = finder.findRequiredView(source, R.id.tv_min, "field 'tvMin'");
    target.tvMin = finder.castView(view, R.id.tv_min, "field 'tvMin'");
    view = finder.findRequiredView(source, R.id.tv_sec, "field 'tvSec'");
    target.tvSec = finder.castView(view, R.id.tv_sec, "field 'tvSec'");
    view = finder.findRequiredView(source, R.id.hour_dividor, "field 'hourDividor'");
    target.hourDividor = finder.castView(view, R.id.hour_dividor, "field 'hourDividor'");
    view = finder.findRequiredView(source, R.id.min_dividor, "field 'minDividor'");
    target.minDividor = finder.castView(view, R.id.min_dividor, "field 'minDividor'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.operation_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.operation_recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the target's references to the bound views.
    target.tvHour = null;
    target.tvMin = null;
    target.tvSec = null;
    target.hourDividor = null;
    target.minDividor = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.recyclerView = null;
  }
}
