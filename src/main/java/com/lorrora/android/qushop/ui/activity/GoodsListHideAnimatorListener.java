/*
 * Hides GoodsListActivity's toolbar through an animation. The list's padding is dropped at the
 * start so the list can fill the area, and the toolbar leaves the layout when the animation ends.
 */
package com.lorrora.android.qushop.ui.activity;

import android.animation.Animator;
import android.view.View;

class GoodsListHideAnimatorListener implements Animator.AnimatorListener {
    final GoodsListActivity activity;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    GoodsListHideAnimatorListener(GoodsListActivity goodsListActivity) {
        this.activity = goodsListActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        // Top padding becomes 0 here, and GoodsListShowAnimatorListener sets it back to
        // filterOffset.
        this.activity.goodsListView.setPadding(0, 0, 0, 0);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.activity.toolbarView.setVisibility(View.GONE);
    }
}
