/*
 * Per-frame update for the snap toward the right edge: the animated int, running from posX to
 * screenWidth minus viewWidth, becomes the left margin, and posY keeps the top margin fixed.
 */
package com.lorrora.android.qushop.ui.view;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class FloatAdSnapRightListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final FloatAdTouchListener adTouchListener;
  
  FloatAdSnapRightListener(FloatAdTouchListener adTouchListener)
  {
    this.adTouchListener = adTouchListener;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator animation)
  {
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)adTouchListener.adView.getLayoutParams();
    params.setMargins((Integer) animation.getAnimatedValue(), adTouchListener.posY, 0, 0);
    adTouchListener.adView.setLayoutParams(params);
  }
}
