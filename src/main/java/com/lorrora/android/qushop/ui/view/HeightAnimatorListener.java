/*
 * Each frame of a ValueAnimator writes the animated height into the shared layout params and
 * reapplies them, so the CateGroupView lays out again.
 */
package com.lorrora.android.qushop.ui.view;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final CateGroupView view;
    final ViewGroup.LayoutParams params;

    HeightAnimatorListener(CateGroupView view, ViewGroup.LayoutParams params) {
        this.view = view;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Integer values, e.g. from ValueAnimator.ofInt, for this cast
        // to succeed.
        int height = (Integer) animator.getAnimatedValue();
        params.height = height;
        view.setLayoutParams(params);
    }
}
