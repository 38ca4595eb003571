package com.lorrora.android.qushop.ui.view;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorrora.android.qushop.util.DensityUtil;

/**
 * Drags the floating ad by setting its RelativeLayout top and left margins, and snaps it to the
 * nearer side edge on release.
 */
class FloatAdTouchListener
  implements View.OnTouchListener
{
  final FloatAdImageView adView;
  int bottomBarHeight;
  final int maxY;
  int minY;
  int posX;
  int posY;
  final int screenWidth;
  int startX;
  int startY;
  final int viewHeight;
  final int viewWidth;
  
  FloatAdTouchListener(FloatAdImageView paramFloatAdImageView, int paramInt1, int paramInt2)
  {
    adView = paramFloatAdImageView;
    viewHeight = paramInt1;
    viewWidth = paramInt2;
    posX = 0;
    posY = 0;
    startX = 0;
    startY = 0;
    // The vertical drag range keeps 45dp clear at the top and 70dp at the bottom of the screen.
    minY = ((int)DensityUtil.dpToPx(adView.getContext(), 45));
    bottomBarHeight = ((int)DensityUtil.dpToPx(adView.getContext(), 70));
    screenWidth = paramFloatAdImageView.metrics.widthPixels;
    maxY = (paramFloatAdImageView.metrics.heightPixels - bottomBarHeight);
  }
  
  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    
      switch (paramMotionEvent.getAction())
      {
      // Action 0 is ACTION_DOWN. It stores the raw touch point on the ad view and the view's
      // position as the base for later deltas.
      case 0: 
      
      	adView.offsetX = ((int)paramMotionEvent.getRawX());
      	adView.offsetY = ((int)paramMotionEvent.getRawY());
      	startX = ((int)paramView.getX());
      	startY = ((int)paramView.getY());
        break;
      // Action 1 is ACTION_UP.
      case 1: 
    	 
      	// If the finger lifts exactly where it went down, this counts as a tap: no snap happens
      	// and false is returned.
      	int i = (int)paramMotionEvent.getRawX() - adView.offsetX;
      	int j = (int)paramMotionEvent.getRawY() - adView.offsetY;
        if ((i == 0) && (j == 0)) {
          break;
        }
        // Snap to whichever screen edge is closer
        if (posX + viewWidth / 2 < screenWidth / 2)
        {
          // For example, with screen 1080, view 200 and posX 300, the centre at 400 is left of
          // 540, so the ad animates to 0 over 400 ms.
          ValueAnimator localValueAnimator2 = ValueAnimator.ofInt(new int[] { posX, 0 });
          localValueAnimator2.addUpdateListener(new FloatAdSnapLeftListener(this));
          localValueAnimator2.setDuration(400L);
          localValueAnimator2.start();
          // Returning true consumes the up event once a snap starts.
          return true;
        }
        // The right target puts the ad flush with the right edge, e.g. 1080 - 200 = 880.
        ValueAnimator localValueAnimator1 = ValueAnimator.ofInt(new int[] { posX, screenWidth - viewWidth });
        localValueAnimator1.addUpdateListener(new FloatAdSnapRightListener(this));
        localValueAnimator1.setDuration(400L);
        localValueAnimator1.start();
        return true;
      // Action 2 is ACTION_MOVE. The position becomes the start position plus finger travel,
      // clamped to the screen width and to minY through maxY minus the view height.
      case 2: 
    	 
     	int k = (int)paramMotionEvent.getRawX() - adView.offsetX;
     	int m = (int)paramMotionEvent.getRawY() - adView.offsetY;
       posX = (k + startX);
       posY = (m + startY);
       if (posX < 0) {
         posX = 0;
       }
       if (posY < minY) {
         posY = minY;
       }
       if (posX + adView.getWidth() > screenWidth) {
         posX = (screenWidth - adView.getWidth());
       }
       if (posY + viewHeight > maxY) {
         posY = (maxY - viewHeight);
       }
       RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)adView.getLayoutParams();
       localLayoutParams.setMargins(posX, posY, 0, 0);
       paramView.setLayoutParams(localLayoutParams);
       break;
      }
    // Down and move events return false, so the view still handles them itself.
    return false;
  }
}
