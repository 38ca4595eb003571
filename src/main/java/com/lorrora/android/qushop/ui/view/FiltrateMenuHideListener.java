/*
 * Animator callbacks for hiding the filter menu. The overlay goes invisible as soon as the
 * animation starts, but the panel only once it ends, so the panel stays visible while it animates
 * out.
 */
package com.lorrora.android.qushop.ui.view;

import android.animation.Animator;
import android.view.View;

class FiltrateMenuHideListener
  implements Animator.AnimatorListener
{
  final GoodsListFiltrateMenu menu;
  
  FiltrateMenuHideListener(GoodsListFiltrateMenu menu)
  {
    this.menu = menu;
  }
  
  @Override
  public void onAnimationCancel(Animator animation) {}
  
  @Override
  public void onAnimationEnd(Animator animation) {
	  menu.panel.setVisibility(View.INVISIBLE);
  }
  
  @Override
  public void onAnimationRepeat(Animator animation) {}
  
  @Override
  public void onAnimationStart(Animator animation) {
	  menu.filterOverlay.setVisibility(View.INVISIBLE);
  }
}
