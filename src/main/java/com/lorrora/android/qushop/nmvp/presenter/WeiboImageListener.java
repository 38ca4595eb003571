package com.lorrora.android.qushop.nmvp.presenter;

import android.graphics.Bitmap;

import com.a.a.d.d.a.m;
import com.a.a.h.b.k;
import com.a.a.h.h;

/**
 * Leaves the progress dialog up; handleResponse dismisses it when Weibo replies.
 */
class WeiboImageListener implements h<String, com.a.a.d.d.b.b_2> {
    final SharePresenterImpl presenter;

    WeiboImageListener(SharePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean a(com.a.a.d.d.b.b_2 resource, String model, k<com.a.a.d.d.b.b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // A resource that is not an m throws ClassCastException here.
        Bitmap bitmap = ((m) resource).b();
        presenter.sendWeiboWebpage(presenter.model.getShareInfo().getTitle(), presenter.model.getShareInfo().getDescription(), bitmap, presenter.model.getShareInfo().getUrl());
        return false;
    }

    /**
     * A failed image sends text only, since sendWeiboWebpage drops the image and webpage parts for
     * a null bitmap.
     */
    @Override
    public boolean a(Exception e, String model, k<com.a.a.d.d.b.b_2> target, boolean isFirstResource) {
        presenter.sendWeiboWebpage(presenter.model.getShareInfo().getTitle(), presenter.model.getShareInfo().getDescription(), null, presenter.model.getShareInfo().getUrl());
        return false;
    }
}
