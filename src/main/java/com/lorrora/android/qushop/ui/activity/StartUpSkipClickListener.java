/*
 * ButterKnife click binding for StartUpActivity's skip control. DebouncingOnClickListener drops
 * taps that come too soon after a handled one, so clickJump runs once per quick burst.
 */
package com.lorrora.android.qushop.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartUpSkipClickListener extends DebouncingOnClickListener {
    final StartUpActivity$$ViewBinder binder;
    final StartUpActivity target;

    StartUpSkipClickListener(StartUpActivity$$ViewBinder viewBinder, StartUpActivity startUpActivity) {
        this.binder = viewBinder;
        this.target = startUpActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.target.clickJump();
    }
}
