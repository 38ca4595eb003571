/*
 * Sets the hot-search layout's alpha from each animation frame.
 */
package com.lorrora.android.qushop.ui.activity;

import android.animation.ValueAnimator;

class SearchHotAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    final SearchActivity activity;

    SearchHotAlphaListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value is cast to Float, so the animator must produce floats, for example
        // one made with ofFloat.
        this.activity.hotSearchLayout.setAlpha((Float) valueAnimator.getAnimatedValue());
    }
}
