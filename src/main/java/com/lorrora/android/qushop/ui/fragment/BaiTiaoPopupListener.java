/*
 * Lifecycle hooks that forward to the BaiTiao fragment: onStop calls stripUnit, onStart dismisses
 * its popup window, and onBind resets skuId to defaultSku() and appends the bound view's text.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.lorrora.android.qushop.ui.view.LifecycleCallback;

class BaiTiaoPopupListener implements LifecycleCallback {
    final BaiTiaoFragment fragment;

    BaiTiaoPopupListener(BaiTiaoFragment baiTiaoFragment) {
        this.fragment = baiTiaoFragment;
    }

    @Override
    public void onStop() {
        this.fragment.stripUnit();
    }

    @Override
    public void onStart() {
        this.fragment.popupWindow.dismiss();
    }

    @Override
    public void onBind(View view) {
        this.fragment.skuId = this.fragment.defaultSku();
        // The bound view must be a TextView; any other view throws ClassCastException here.
        this.fragment.appendAmount(((TextView) view).getText().toString());
    }
}
