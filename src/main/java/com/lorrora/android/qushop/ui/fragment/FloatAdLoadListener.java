/*
 * Glide listener for the floating ad. Once the image is ready, it puts the image into the
 * homepage's imFloatAd and sizes it to the given width and height. Both callbacks return false,
 * which lets Glide carry on with its default handling of the target.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class FloatAdLoadListener implements RequestListener<String, GlideDrawable> {

    final HomepageFragment fragment;
    final int width;
    final int height;
    final DisplayMetrics metrics;

    FloatAdLoadListener(HomepageFragment fragment, int width, int height, DisplayMetrics metrics) {
        this.fragment = fragment;
        this.width = width;
        this.height = height;
        this.metrics = metrics;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        fragment.imFloatAd.setImageDrawable(resource);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // The left margin puts the ad's right edge at the screen edge, and the top margin centres
        // it vertically. For example, a 1080x1920 screen with a 200x300 ad gives a left margin of
        // 880 and a top margin of 810.
        params.setMargins(metrics.widthPixels - width,
                (metrics.heightPixels - height) / 2, 0, 0);
        fragment.imFloatAd.setLayoutParams(params);
        return false;
    }
}
