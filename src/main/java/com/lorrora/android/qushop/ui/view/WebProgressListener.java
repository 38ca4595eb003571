package com.lorrora.android.qushop.ui.view;

import android.webkit.WebView;

/**
 * Receives WebView load progress, which WebChromeClient reports from 0 to 100.
 */
public abstract interface WebProgressListener
{
  public abstract void onProgressUpdated(WebView paramWebView, int paramInt);
}
