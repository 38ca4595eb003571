/*
 * Binds and releases the seven view fields of a GoodsListItemViewHolder. bind looks up each view
 * in source by its numeric resource id and assigns it to the target's field. unbind sets the same
 * fields back to null.
 */
package com.lorrora.android.qushop.data;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class GoodsListItemViewHolder$$ViewBinder<T extends GoodsListItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // findRequiredView fails with the given description when the view is missing, and castView
        // converts the found View to the field's type.
        target.icGoods = finder.castView((View) finder.findRequiredView(source, 2131558890, "field 'icGoods'"), 2131558890, "field 'icGoods'");
        // divideLine is a plain View, so a direct cast is enough and castView is not needed.
        target.divideLine = (View) finder.findRequiredView(source, 2131558685, "field 'divideLine'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, 2131558594, "field 'tvTitle'"), 2131558594, "field 'tvTitle'");
        target.tvPerDay = finder.castView((View) finder.findRequiredView(source, 2131558892, "field 'tvPerDay'"), 2131558892, "field 'tvPerDay'");
        target.tvAmount = finder.castView((View) finder.findRequiredView(source, 2131558893, "field 'tvAmount'"), 2131558893, "field 'tvAmount'");
        target.imBrandLogo = finder.castView((View) finder.findRequiredView(source, 2131558894, "field 'imBrandLogo'"), 2131558894, "field 'imBrandLogo'");
        target.rlGoodsInfo = finder.castView((View) finder.findRequiredView(source, 2131558891, "field 'rlGoodsInfo'"), 2131558891, "field 'rlGoodsInfo'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the holder's references to the inflated views once the
        // binding is released.
        target.icGoods = null;
        target.divideLine = null;
        target.tvTitle = null;
        target.tvPerDay = null;
        target.tvAmount = null;
        target.imBrandLogo = null;
        target.rlGoodsInfo = null;
    }
}
