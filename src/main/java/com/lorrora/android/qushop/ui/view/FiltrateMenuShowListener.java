/*
 * Animator callbacks for showing the filter menu. The panel becomes visible when the animation
 * starts so it can be seen moving in, and the overlay appears only after the animation ends.
 */
package com.lorrora.android.qushop.ui.view;

import android.animation.Animator;
import android.view.View;

class FiltrateMenuShowListener
  implements Animator.AnimatorListener
{
  final GoodsListFiltrateMenu menu;
  
  FiltrateMenuShowListener(GoodsListFiltrateMenu menu)
  {
    this.menu = menu;
  }
  
  @Override
  public void onAnimationCancel(Animator animation) {}
  
  @Override
  public void onAnimationEnd(Animator animation)
  {
    menu.filterOverlay.setVisibility(View.VISIBLE);
  }
  
  @Override
  public void onAnimationRepeat(Animator animation) {}
  
  @Override
  public void onAnimationStart(Animator animation)
  {
    menu.panel.setVisibility(View.VISIBLE);
  }
}
