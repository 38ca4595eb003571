/*
 * Per-frame update for the snap toward the left edge: each animated int becomes the ad view's left
 * margin, while the top margin stays at the touch listener's posY.
 */
package com.lorrora.android.qushop.ui.view;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class FloatAdSnapLeftListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final FloatAdTouchListener adTouchListener;
  
  FloatAdSnapLeftListener(FloatAdTouchListener adTouchListener)
  {
    this.adTouchListener = adTouchListener;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator animation)
  {
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)adTouchListener.adView.getLayoutParams();
    // posX itself is not updated; the next ACTION_DOWN rereads the position from the view.
    params.setMargins((Integer) animation.getAnimatedValue(), adTouchListener.posY, 0, 0);
    adTouchListener.adView.setLayoutParams(params);
  }
}
