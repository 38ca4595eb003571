/*
 * Glide listener for the Weibo share: on load or failure it passes the model's title, description
 * and url to sendWeiboWebpage, with the bitmap or null. Unlike the WeChat listener it leaves the
 * progress showing, because handleResponse dismisses it once Weibo answers.
 */
package com.lorrora.android.qushop.nmvp.presenter;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class WeiboImageListener implements RequestListener<String, GlideDrawable> {
    final SharePresenterImpl presenter;

    WeiboImageListener(SharePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // A resource that is not a GlideBitmapDrawable throws ClassCastException here.
        Bitmap bitmap = ((GlideBitmapDrawable) resource).getBitmap();
        presenter.sendWeiboWebpage(presenter.model.getShareInfo().getTitle(), presenter.model.getShareInfo().getDescription(), bitmap, presenter.model.getShareInfo().getUrl());
        return false;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        // With a null bitmap sendWeiboWebpage attaches no image or webpage object, so only text is
        // sent.
        presenter.sendWeiboWebpage(presenter.model.getShareInfo().getTitle(), presenter.model.getShareInfo().getDescription(), null, presenter.model.getShareInfo().getUrl());
        return false;
    }
}
