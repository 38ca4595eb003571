/*
 * Moves the refresh target from the helper's starting offset toward the refresh height minus the
 * absolute target offset as the animation runs.
 */
package com.lorrora.android.qushop.ui.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class SwipeRefreshOffsetAnimation extends Animation {

    final SwipeRefreshHelper helper;

    SwipeRefreshOffsetAnimation(SwipeRefreshHelper helper) {
        this.helper = helper;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Interpolates the target top, then subtracts the current top so that the helper gets a
        // relative move, e.g. from 0 to 100 at time 0.5 with the top at 30 moves by 20.
        int targetTop = (int) (helper.mRefreshHeight - Math.abs(helper.mTargetOffset));
        int offset = helper.mFromOffset + (int) ((targetTop - helper.mFromOffset) * interpolatedTime);
        int currentTop = helper.mTarget.getTop();
        offset = offset - currentTop;
        helper.setTargetOffsetTopAndBottom(offset, false);
    }
}
