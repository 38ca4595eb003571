package com.lorrora.android.qushop.ui.view;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

/**
 * Same as the left snap, but driven by the animation toward screenWidth minus viewWidth. The top
 * margin stays at the last dragged posY.
 */
class FloatAdSnapRightListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final FloatAdTouchListener adTouchListener;
  
  FloatAdSnapRightListener(FloatAdTouchListener paramFloatAdTouchListener)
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
