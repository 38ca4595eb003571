/*
 * Makes a home page fragment's overlay visible as soon as its animation starts, so the overlay can
 * be seen while the fade-in runs. Only the start callback acts; end, cancel and repeat change
 * nothing.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.animation.Animator;
import android.view.View;

/**
 * Shows the overlay with VISIBLE when the fade-in starts; the pair of HideOnAnimationEndListener.
 */
class FadeInAnimationListener implements Animator.AnimatorListener {

    /**
     * The fragment whose overlayView this listener shows.
     */
    final HomepageFragment fragment;

    FadeInAnimationListener(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {
        // This is set at start rather than at end, so the overlay is already visible while its
        // alpha rises.
        fragment.overlayView.setVisibility(View.VISIBLE);
    }
}
