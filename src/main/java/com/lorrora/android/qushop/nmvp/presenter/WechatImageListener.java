package com.lorrora.android.qushop.nmvp.presenter;

import android.graphics.Bitmap;

import com.a.a.d.d.a.m;
import com.a.a.h.b.k;
import com.a.a.h.h;

/**
 * Sends the WeChat webpage once the thumbnail attempt ends, on success or failure.
 */
class WechatImageListener implements h<String, com.a.a.d.d.b.b_2> {
    final SharePresenterImpl presenter;
    final int scene;

    WechatImageListener(SharePresenterImpl presenter, int scene) {
        this.presenter = presenter;
        this.scene = scene;
    }

    @Override
    public boolean a(com.a.a.d.d.b.b_2 resource, String model, k<com.a.a.d.d.b.b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // A resource that is not an m throws ClassCastException here.
        Bitmap bitmap = ((m) resource).b();
        presenter.view.dismissProgress();
        presenter.sendWxWebpage(bitmap, scene);
        return false;
    }

    /**
     * On failure the message is still sent, with no thumbnail.
     */
    @Override
    public boolean a(Exception e, String model, k<com.a.a.d.d.b.b_2> target, boolean isFirstResource) {
        presenter.view.dismissProgress();
        presenter.sendWxWebpage(null, scene);
        return false;
    }
}
