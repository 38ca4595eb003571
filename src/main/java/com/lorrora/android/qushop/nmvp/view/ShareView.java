/*
 * View calls the share presenter makes, plus the Weibo response callback through which share
 * results arrive.
 */
package com.lorrora.android.qushop.nmvp.view;

import android.content.Context;

import com.sina.weibo.sdk.api.share.IWeiboHandler;

public interface ShareView  extends IWeiboHandler.Response {
     void dismissProgress();
      void showProgress(String message);
     void close();
     void showPopup();

    Context getContext();
}
