/*
 * Shows GoodsListActivity's toolbar through an animation, the reverse of
 * GoodsListHideAnimatorListener. The toolbar becomes visible as the animation starts, and the list
 * gets its top padding back when it ends.
 */
package com.lorrora.android.qushop.ui.activity;

import android.animation.Animator;
import android.view.View;

class GoodsListShowAnimatorListener implements Animator.AnimatorListener {
    final GoodsListActivity activity;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    GoodsListShowAnimatorListener(GoodsListActivity goodsListActivity) {
        this.activity = goodsListActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        this.activity.toolbarView.setVisibility(View.VISIBLE);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // Padding returns only at the end. Until then the list keeps its earlier padding, which is
        // zero after a hide.
        this.activity.goodsListView.setPadding(0, this.activity.filterOffset, 0, 0);
    }
}
