package com.lorrora.android.qushop.wxapi;

import android.graphics.Bitmap;

import com.a.a.d.d.a.m;
import com.a.a.d.d.b.b_2;
import com.a.a.h.b.k;
import com.a.a.h.h;

import dev.journey.base.util.DialogUtils;

/**
 * Image-load callback for WeChat sharing. Both outcomes close the progress dialog and send the
 * share, with a null thumbnail on failure.
 */
class WXShareBitmapListener
  implements h<String, b_2>
{
  final WXShareActivity activity;
  final int scene;
  
  WXShareBitmapListener(WXShareActivity paramWXShareActivity, int paramInt)
  {
    activity = paramWXShareActivity;
    scene = paramInt;
  }
  
  @Override
  public boolean a(b_2 paramb, String paramString, k<b_2> paramk, boolean paramBoolean1, boolean paramBoolean2)
  {
    // The result must be an m. Any other type throws ClassCastException here, before the dialog
    // closes.
    Bitmap bitmap = ((m)paramb).b();
    DialogUtils.dismissDialog(activity, activity.progressDialog);
   
    activity.sendWebpageToWeChat(bitmap, scene);
    return false;
  }
  
  @Override
  public boolean a(Exception paramException, String paramString, k<b_2> paramk, boolean paramBoolean)
  {
    
    DialogUtils.dismissDialog(activity, activity.progressDialog);
    activity.sendWebpageToWeChat(null, scene);
    return false;
  }
}
