/*
 * When an animation on the SwipeRefreshHelper ends during a refresh that should be announced, this
 * calls the helper's refresh listener and sets the header's refresh state to 2. Starts and repeats
 * are ignored.
 */
package com.lorrora.android.qushop.ui.view;

import android.view.animation.Animation;

class SwipeRefreshAnimationListener implements Animation.AnimationListener {

    final SwipeRefreshHelper helper;

    SwipeRefreshAnimationListener(SwipeRefreshHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Both flags must be true; an animation that ends while not refreshing, or with
        // notification off, changes nothing.
        if (helper.mRefreshing) {
            if (helper.mNotifyRefresh) {
                if (helper.mRefreshListener != null) {
                    helper.mRefreshListener.onRefresh();
                }
                if (helper.header != null) {
                    helper.header.setRefreshState(2);
                }
            }
        }
    }
}
