package com.lorrora.android.qushop.ui.view;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

/**
 * Sets the ad's left margin to each value of the snap-left animation. The top margin stays at the
 * last dragged posY.
 */
class FloatAdSnapLeftListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final FloatAdTouchListener adTouchListener;
  
  FloatAdSnapLeftListener(FloatAdTouchListener paramFloatAdTouchListener)
  {
    adTouchListener = paramFloatAdTouchListener;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator paramValueAnimator)
  {
    RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)adTouchListener.adView.getLayoutParams();
    localLayoutParams.setMargins(((Integer)paramValueAnimator.getAnimatedValue()).intValue(), adTouchListener.posY, 0, 0);
    adTouchListener.adView.setLayoutParams(localLayoutParams);
  }
}
