/*
 * Animator listener that hides the homepage's overlayView once an animation ends. The start,
 * repeat and cancel callbacks do nothing.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.animation.Animator;
import android.view.View;

class HideOnAnimationEndListener implements Animator.AnimatorListener {

    final HomepageFragment fragment;

    HideOnAnimationEndListener(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE is used rather than INVISIBLE, so the hidden overlay no longer takes up layout
        // space.
        fragment.overlayView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }
}
