/*
 * Receives load progress updates forwarded from the chrome client.
 */
package com.lorrora.android.qushop.ui.view;

import android.webkit.WebView;

public interface WebProgressListener
{
  void onProgressUpdated(WebView view, int progress);
}
