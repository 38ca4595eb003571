/*
 * Callback pair that a CustomWebView client notifies when a page starts and finishes loading.
 */
package com.lorrora.android.qushop.ui.view;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface WebPageListener
{
  void onPageFinished(WebView view, String url);
  
  void onPageStarted(WebView view, String url, Bitmap favicon);
}
