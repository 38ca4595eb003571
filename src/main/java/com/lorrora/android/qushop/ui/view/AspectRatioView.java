/*
 * Sizes a view to a fixed pixel width, with height equal to width times aspectRatio; if either
 * value is not positive, normal measuring applies.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.view.View;

public class AspectRatioView
  extends View
{
  protected float aspectRatio;
  protected int width;
  
  public AspectRatioView(Context context, float aspectRatio, int width)
  {
    super(context);
    this.aspectRatio = aspectRatio;
    this.width = width;
  }
  
  public void setAspectRatio(float aspectRatio)
  {
    this.aspectRatio = aspectRatio;
  }
  
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    if ((width > 0) && (aspectRatio > 0.0F))
    {
      // The parent's specs are ignored here. Example: width 400 and aspectRatio 0.75 give 400 by
      // 300, with the product truncated by the int cast.
      setMeasuredDimension(width, (int)(width * aspectRatio));
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
