package com.lorrora.android.qushop.ui.activity;

import android.animation.Animator;
import android.view.View;

/**
 * Mirror of GoodsListFadeOutListener: the content is shown when the fade-in starts, since a
 * previous fade-out left it GONE.
 */
class GoodsListFadeInListener implements Animator.AnimatorListener {
    final GoodsListActivity activity;

    GoodsListFadeInListener(GoodsListActivity goodsListActivity) {
        this.activity = goodsListActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        this.activity.contentView.setVisibility(View.VISIBLE);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }
}
