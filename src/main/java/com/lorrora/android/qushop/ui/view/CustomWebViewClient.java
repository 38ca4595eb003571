/*
 * Hooks page start, page finish and link navigation of a CustomWebView. Cookies are synced through
 * AppInfo on both start and finish, and the optional contentCallback is told after the framework's
 * own handling.
 */
package com.lorrora.android.qushop.ui.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrora.android.qushop.init.AppInfo;
import com.lorrora.android.qushop.ui.LoginHelper;
import com.lorrora.android.qushop.ui.UrlJumper;

class CustomWebViewClient
  extends WebViewClient
{
  final CustomWebView webView;
  
  CustomWebViewClient(CustomWebView webView)
  {
    this.webView = webView;
  }
  
  @Override
  public void onPageFinished(WebView view, String url)
  {
    AppInfo.syncCookies(url);
    LoginHelper.resetSession(view.getContext(), url);
    // rootUrl holds the last fully loaded page, and it is set before the callback runs so the
    // callback already sees it.
    webView.rootUrl = url;
    super.onPageFinished(view, url);
    if (webView.contentCallback != null) {
      webView.contentCallback.onPageFinished(view, url);
    }
  }
  
  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    // A URL carrying need_upload_contact=1 clears user data before loading goes on; a null URL
    // skips the check.
    if ((url != null) && (url.contains("need_upload_contact=1"))) {
      LoginHelper.clearUserData(view.getContext());
    }
    super.onPageStarted(view, url, favicon);
    AppInfo.syncCookies(url);
    if (webView.contentCallback != null) {
      webView.contentCallback.onPageStarted(view, url, favicon);
    }
  }
  
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // UrlJumper decides every navigation; a true result stops the WebView from loading the URL
    // itself.
    return UrlJumper.openUrlWithOptions(view.getContext(), url, -1, true);
  }
}
