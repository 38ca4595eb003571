/*
 * Glide listener for the WeChat share: once the share image loads or fails, it dismisses the
 * progress and sends the webpage for the scene fixed at construction, with the bitmap as
 * thumbnail.
 */
package com.lorrora.android.qushop.nmvp.presenter;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class WechatImageListener implements RequestListener<String, GlideDrawable> {
    final SharePresenterImpl presenter;
    final int scene;

    WechatImageListener(SharePresenterImpl presenter, int scene) {
        this.presenter = presenter;
        this.scene = scene;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // A resource that is not a GlideBitmapDrawable throws ClassCastException here.
        Bitmap bitmap = ((GlideBitmapDrawable) resource).getBitmap();
        presenter.view.dismissProgress();
        presenter.sendWxWebpage(bitmap, scene);
        // Returning false leaves Glide's normal handling of the target in place.
        return false;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        presenter.view.dismissProgress();
        // A failed load still shares, passing null as the thumbnail.
        presenter.sendWxWebpage(null, scene);
        return false;
    }
}
