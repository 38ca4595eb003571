/*
 * Finds StartUpActivity's jump_text view and gives it a StartUpSkipClickListener carrying this
 * binder and the target; unbind is empty because no target field is assigned.
 */
package com.lorrora.android.qushop.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lorrora.android.qushop.R;

public class StartUpActivity$$ViewBinder<T extends StartUpActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View jumpView = finder.findRequiredView(source, R.id.jump_text, "method 'clickJump'");
        jumpView.setOnClickListener(new StartUpSkipClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
    }
}
