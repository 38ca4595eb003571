package com.lorrora.android.qushop.wxapi;

class ShareMenuShowRunnable
  implements Runnable
{
  final WXShareActivity activity;
  
  ShareMenuShowRunnable(WXShareActivity paramWXShareActivity)
  {
    activity = paramWXShareActivity;
  }
  
  @Override
  public void run()
  {
    // Gravity 80 is Gravity.BOTTOM, so the popup sits at the bottom of the screen.
    activity.sharePopup.showAtLocation(activity.anchorView, 80, 0, 0);
  }
}
