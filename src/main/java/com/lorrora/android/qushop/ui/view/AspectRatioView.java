package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.view.View;

/**
 * Measures to a fixed width and a height of width times aspectRatio, ignoring the parent's measure
 * specs.
 */
public class AspectRatioView
  extends View
{
  protected float aspectRatio;
  protected int width;
  
  public AspectRatioView(Context paramContext, float paramFloat, int paramInt)
  {
    super(paramContext);
    aspectRatio = paramFloat;
    width = paramInt;
  }
  
  public void setAspectRatio(float paramFloat)
  {
    aspectRatio = paramFloat;
  }
  
  @Override
  protected void onMeasure(int paramInt1, int paramInt2)
  {
    // Falls back to normal measuring unless both values are positive. For example, width 300 and
    // ratio 0.333 give height 99, since the cast truncates.
    if ((width > 0) && (aspectRatio > 0.0F))
    {
      int i = width;
      int j = (int)(width * aspectRatio);
      setMeasuredDimension(i, j);
      return;
    }
    super.onMeasure(paramInt1, paramInt2);
  }
}
