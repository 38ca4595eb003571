/*
 * Lets the user drag a floating ad by rewriting its left and top margins in a RelativeLayout, then
 * animates it to the nearer side edge when the finger lifts. The drag bounds come from the display
 * metrics held by the ad view, with a band kept clear at the top and a bottom bar area kept clear
 * below. posX and posY carry the last drag position from move to release, and the snap listeners
 * read them while animating.
 */
package com.lorrora.android.qushop.ui.view;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorrora.android.qushop.util.DensityUtil;

class FloatAdTouchListener
  implements View.OnTouchListener
{
  final FloatAdImageView adView;
  int bottomBarHeight;
  /**
   * maxY is the limit for the ad's bottom edge: the screen height minus bottomBarHeight.
   */
  final int maxY;
  int minY;
  int posX;
  int posY;
  final int screenWidth;
  int startX;
  int startY;
  final int viewHeight;
  final int viewWidth;
  
  FloatAdTouchListener(FloatAdImageView adView, int viewHeight, int viewWidth)
  {
    this.adView = adView;
    this.viewHeight = viewHeight;
    this.viewWidth = viewWidth;
    posX = 0;
    posY = 0;
    startX = 0;
    startY = 0;
    minY = ((int)DensityUtil.dpToPx(adView.getContext(), 45));
    bottomBarHeight = ((int)DensityUtil.dpToPx(adView.getContext(), 70));
    screenWidth = adView.metrics.widthPixels;
    maxY = (adView.metrics.heightPixels - bottomBarHeight);
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    
      switch (event.getAction())
      {
      // ACTION_DOWN stores the raw touch point on the ad view and the view's position as the
      // base for later deltas.
      case MotionEvent.ACTION_DOWN: 
      
      	adView.offsetX = (int)event.getRawX();
      	adView.offsetY = (int)event.getRawY();
      	startX = (int)view.getX();
      	startY = (int)view.getY();
        break;
      case MotionEvent.ACTION_UP: 
    	 
      	int deltaX = (int)event.getRawX() - adView.offsetX;
      	int deltaY = (int)event.getRawY() - adView.offsetY;
        // A release at the exact touch-down point counts as a tap: there is no snap, and false is
        // returned so the view's own touch handling still gets the event.
        if ((deltaX == 0) && (deltaY == 0)) {
          break;
        }
        // Snap to whichever screen edge is closer
        if (posX + viewWidth / 2 < screenWidth / 2)
        {
          ValueAnimator animator = ValueAnimator.ofInt(posX, 0);
          animator.addUpdateListener(new FloatAdSnapLeftListener(this));
          animator.setDuration(400L);
          animator.start();
          return true;
        }
        ValueAnimator animator = ValueAnimator.ofInt(posX, screenWidth - viewWidth);
        animator.addUpdateListener(new FloatAdSnapRightListener(this));
        animator.setDuration(400L);
        animator.start();
        return true;
      // On ACTION_MOVE the position becomes the start position plus finger travel,
      // clamped to the screen width and to minY through maxY minus the view height.
      case MotionEvent.ACTION_MOVE: 
    	 
     	int moveX = (int)event.getRawX() - adView.offsetX;
     	int moveY = (int)event.getRawY() - adView.offsetY;
       posX = (moveX + startX);
       posY = (moveY + startY);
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
       RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)adView.getLayoutParams();
       params.setMargins(posX, posY, 0, 0);
       view.setLayoutParams(params);
       break;
      }
    return false;
  }
}
