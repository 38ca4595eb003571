/*
 * Glide callback for a WeChat share. On either outcome it closes the progress dialog and sends the
 * webpage for its stored scene, with the loaded bitmap or with null after a failed load.
 */
package com.lorrora.android.qushop.wxapi;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import dev.journey.base.util.DialogUtils;

class WXShareBitmapListener
  implements RequestListener<String, GlideDrawable>
{
  final WXShareActivity activity;
  final int scene;
  
  WXShareBitmapListener(WXShareActivity activity, int scene)
  {
    this.activity = activity;
    this.scene = scene;
  }
  
  @Override
  public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource)
  {
    // The result must be a GlideBitmapDrawable. Any other type throws ClassCastException here, before the dialog
    // closes.
    Bitmap bitmap = ((GlideBitmapDrawable)resource).getBitmap();
    DialogUtils.dismissDialog(activity, activity.progressDialog);
   
    activity.sendWebpageToWeChat(bitmap, scene);
    // Returning false lets Glide go on to deliver the resource to its target as usual.
    return false;
  }
  
  @Override
  public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource)
  {
    
    DialogUtils.dismissDialog(activity, activity.progressDialog);
    // A failed image load still shares, just without a thumbnail bitmap.
    activity.sendWebpageToWeChat(null, scene);
    return false;
  }
}
