/*
 * Finishes a fade-out on GoodsListActivity. Only the end event does work: it hides the content
 * view and re-enables the list.
 */
package com.lorrora.android.qushop.ui.activity;

import android.animation.Animator;
import android.view.View;

class GoodsListFadeOutListener implements Animator.AnimatorListener {
    final GoodsListActivity activity;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    GoodsListFadeOutListener(GoodsListActivity goodsListActivity) {
        this.activity = goodsListActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.activity.contentView.setVisibility(View.GONE);
        // The list is enabled only after the content view is GONE, so it becomes usable once the
        // fade has ended.
        this.activity.setListEnabled(true);
    }
}
