package com.lorrora.android.qushop.ui.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrora.android.qushop.init.AppInfo;
import com.lorrora.android.qushop.ui.LoginHelper;
import com.lorrora.android.qushop.ui.UrlJumper;

/**
 * Page lifecycle hook for CustomWebView. Cookies are synced on both start and finish, and
 * contentCallback, if set, is told last.
 */
class CustomWebViewClient
  extends WebViewClient
{
  final CustomWebView webView;
  
  CustomWebViewClient(CustomWebView paramCustomWebView)
  {
    webView = paramCustomWebView;
  }
  
  @Override
  public void onPageFinished(WebView paramWebView, String paramString)
  {
    AppInfo.syncCookies(paramString);
    LoginHelper.resetSession(paramWebView.getContext(), paramString);
    // rootUrl follows the URL of the most recently finished page.
    webView.rootUrl = paramString;
    super.onPageFinished(paramWebView, paramString);
    if (webView.contentCallback != null) {
      webView.contentCallback.onPageFinished(paramWebView, paramString);
    }
  }
  
  @Override
  public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    // A start URL carrying need_upload_contact=1 clears stored user data before the page proceeds.
    // A null URL skips the check.
    if ((paramString != null) && (paramString.contains("need_upload_contact=1"))) {
      LoginHelper.clearUserData(paramWebView.getContext());
    }
    super.onPageStarted(paramWebView, paramString, paramBitmap);
    AppInfo.syncCookies(paramString);
    if (webView.contentCallback != null) {
      webView.contentCallback.onPageStarted(paramWebView, paramString, paramBitmap);
    }
  }
  
  @Override
  public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    // Every link goes through UrlJumper. A true result means the WebView does not load the link
    // itself.
    return UrlJumper.openUrlWithOptions(paramWebView.getContext(), paramString, -1, true);
  }
}
