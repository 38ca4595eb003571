package com.lorrora.android.qushop.ui.view;

import android.animation.Animator;
import android.view.View;

/**
 * Hide order mirrors showing: the overlay disappears as the animation starts and the panel once it
 * ends. INVISIBLE keeps their layout space.
 */
class FiltrateMenuHideListener
  implements Animator.AnimatorListener
{
  final GoodsListFiltrateMenu menu;
  
  FiltrateMenuHideListener(GoodsListFiltrateMenu paramGoodsListFiltrateMenu)
  {
    menu = paramGoodsListFiltrateMenu;
  }
  
  @Override
  public void onAnimationCancel(Animator paramAnimator) {}
  
  @Override
  public void onAnimationEnd(Animator paramAnimator) {
	  menu.panel.setVisibility(View.INVISIBLE);
  }
  
  @Override
  public void onAnimationRepeat(Animator paramAnimator) {}
  
  @Override
  public void onAnimationStart(Animator paramAnimator) {
	  menu.filterOverlay.setVisibility(View.INVISIBLE);
  }
}
