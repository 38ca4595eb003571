/*
 * Forwards page load progress to the owning CustomWebView's listener and lifts its image blocking
 * once progress reaches 100. It also pushes each received page title onto the view's history and
 * sets it as the view's title.
 */
package com.lorrora.android.qushop.ui.view;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CustomWebChromeClient extends WebChromeClient {
    final CustomWebView webView;

    CustomWebChromeClient(CustomWebView customWebView) {
        super();
        webView = customWebView;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        // The listener is optional; with none set, progress only drives the image unblocking
        // below.
        if (this.webView.loadStateListener != null) {
            this.webView.loadStateListener.onProgressUpdated(webView, progress);
        }
        // Image loading is blocked until the page has fully loaded
        if (progress >= 100 && this.webView.blockImages && Build.VERSION.SDK_INT >= 11) {
            this.webView.settings.setBlockNetworkImage(false);
            this.webView.blockImages = false;
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        this.webView.urlHistory.push(title);
        this.webView.setTitle(title);
    }
}
