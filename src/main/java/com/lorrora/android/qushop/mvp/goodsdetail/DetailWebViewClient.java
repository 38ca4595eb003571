/*
 * Hooks WebView page events for the detail page: session handling after each load, clearing user
 * data on a flagged URL, and sending link clicks to UrlJumper.
 */
package com.lorrora.android.qushop.mvp.goodsdetail;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrora.android.qushop.ui.LoginHelper;
import com.lorrora.android.qushop.ui.UrlJumper;

class DetailWebViewClient extends WebViewClient {
    final GoodsDetailPresenterImpl presenter;

    DetailWebViewClient(GoodsDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs after every finished page, passing the finished URL to LoginHelper.
        LoginHelper.resetSession(view.getContext(), url);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bm) {
        // The null check comes first because contains on a null URL would throw; the data is
        // cleared before the page starts loading.
        if (url != null && url.contains("need_upload_contact=1")) {
            LoginHelper.clearUserData(view.getContext());
        }
        super.onPageStarted(view, url, bm);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A true result tells the WebView that the app has handled the URL, so the WebView will
        // not load it itself.
        return UrlJumper.openUrlWithOptions(view.getContext(), url, -1, true);
    }
}
