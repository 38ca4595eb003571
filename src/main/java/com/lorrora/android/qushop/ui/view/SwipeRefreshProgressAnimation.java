/*
 * Animation that hands each frame's interpolated time, from 0 to 1, to the helper's
 * animateMoveToPosition, which does the movement.
 */
package com.lorrora.android.qushop.ui.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class SwipeRefreshProgressAnimation extends Animation {
        
    final SwipeRefreshHelper helper;
         
    SwipeRefreshProgressAnimation(SwipeRefreshHelper helper) {
        this.helper = helper;
    }
    
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        helper.animateMoveToPosition(interpolatedTime);
    }
}
