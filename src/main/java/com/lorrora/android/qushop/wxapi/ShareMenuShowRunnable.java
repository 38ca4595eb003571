package com.lorrora.android.qushop.wxapi;

import android.view.Gravity;

class ShareMenuShowRunnable
  implements Runnable
{
  final WXShareActivity activity;
  
  ShareMenuShowRunnable(WXShareActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    // The popup sits at the bottom of the screen.
    activity.sharePopup.showAtLocation(activity.anchorView, Gravity.BOTTOM, 0, 0);
  }
}
