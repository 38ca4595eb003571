package com.lorrora.android.qushop.ui.view;

import android.animation.Animator;
import android.view.View;

/**
 * Show order: the panel becomes visible as the animation starts, and the overlay only once it
 * ends.
 */
class FiltrateMenuShowListener
  implements Animator.AnimatorListener
{
  final GoodsListFiltrateMenu menu;
  
  FiltrateMenuShowListener(GoodsListFiltrateMenu paramGoodsListFiltrateMenu)
  {
    menu = paramGoodsListFiltrateMenu;
  }
  
  @Override
  public void onAnimationCancel(Animator paramAnimator) {}
  
  @Override
  public void onAnimationEnd(Animator paramAnimator)
  {
    menu.filterOverlay.setVisibility(View.VISIBLE);
  }
  
  @Override
  public void onAnimationRepeat(Animator paramAnimator) {}
  
  @Override
  public void onAnimationStart(Animator paramAnimator)
  {
    menu.panel.setVisibility(View.VISIBLE);
  }
}
