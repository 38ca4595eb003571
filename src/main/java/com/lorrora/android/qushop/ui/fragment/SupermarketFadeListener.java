/*
 * Animation listener for a supermarket item effect: the animated image is shown when the animation
 * starts and hidden when it ends. At the end it posts a SupermarketFadeRunnable to the fragment's
 * handler, which updates the item count and badge and re-enables the clicked view.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class SupermarketFadeListener implements Animation.AnimationListener {
    final SupermarketFragment fragment;
    final ImageView view;
    final String itemId;
    final int count;
    final View clickedView;

    SupermarketFadeListener(SupermarketFragment supermarketFragment, ImageView imageView, String itemId, int count, View clickedView) {
        this.fragment = supermarketFragment;
        this.view = imageView;
        this.itemId = itemId;
        this.count = count;
        this.clickedView = clickedView;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
        // The count update runs as a separate handler message after this callback returns.
        fragment.handler.post(new SupermarketFadeRunnable(this));
    }
}
