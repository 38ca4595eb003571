package com.lorrora.android.qushop.wxapi;

import android.graphics.Bitmap;

import com.a.a.d.d.a.m;
import com.a.a.d.d.b.b_2;
import com.a.a.h.b.k;
import com.a.a.h.h;

/**
 * Image-load callback for Weibo sharing. A failed load still shares title, description and URL,
 * just without an image. The progress dialog stays up until onResponse closes it.
 */
class WeiboShareImageListener
  implements h<String, b_2>
{
  final WXShareActivity activity;
  
  WeiboShareImageListener(WXShareActivity paramWXShareActivity)
  {
    activity = paramWXShareActivity;
  }
  
  @Override
  public boolean a(b_2 paramb, String paramString, k<b_2> paramk, boolean paramBoolean1, boolean paramBoolean2)
  {
    Bitmap bitmap = ((m)paramb).b();
    activity.shareToWeibo(activity.shareModel.getTitle(), activity.shareModel.getDescription(),
    		bitmap, activity.shareModel.getUrl());
    return false;
  }
  
  @Override
  public boolean a(Exception paramException, String paramString, k<b_2> paramk, boolean paramBoolean)
  {
    activity.shareToWeibo(activity.shareModel.getTitle(), activity.shareModel.getDescription(), null, activity.shareModel.getUrl());
    return false;
  }
}
