/*
 * Glide callback for a Weibo share. It passes the ShareInfo title, description and url to
 * shareToWeibo, with the loaded bitmap, or with null after a failed load, which drops the image
 * and webpage parts.
 */
package com.lorrora.android.qushop.wxapi;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class WeiboShareImageListener
  implements RequestListener<String, GlideDrawable>
{
  final WXShareActivity activity;
  
  WeiboShareImageListener(WXShareActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource)
  {
    // The progress dialog is left open here; the activity's onResponse closes it once Weibo
    // replies.
    Bitmap bitmap = ((GlideBitmapDrawable)resource).getBitmap();
    activity.shareToWeibo(activity.shareModel.getTitle(), activity.shareModel.getDescription(),
    		bitmap, activity.shareModel.getUrl());
    return false;
  }
  
  @Override
  public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource)
  {
    activity.shareToWeibo(activity.shareModel.getTitle(), activity.shareModel.getDescription(), null, activity.shareModel.getUrl());
    return false;
  }
}
