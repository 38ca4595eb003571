/*
 * WebView client for the web tabs. Cookies are synced through AppInfo when a page starts and when
 * it finishes. A finished page also resets the login session and stops the pull-to-refresh
 * spinner. Link clicks go to UrlJumper first and are then routed by their text.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrora.android.qushop.init.AppInfo;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.ui.LoginHelper;
import com.lorrora.android.qushop.ui.UrlJumper;

class TabWebViewClient extends WebViewClient {
    final TabWebFragment fragment;

    TabWebViewClient(TabWebFragment tabWebFragment) {
        this.fragment = tabWebFragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        AppInfo.syncCookies(url);
        LoginHelper.resetSession(fragment.getActivity(), url);
        super.onPageFinished(webView, url);
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        AppInfo.syncCookies(url);
        // A URL containing need_upload_contact=1 clears the stored user data before the page
        // loads.
        if (url != null && url.contains("need_upload_contact=1")) {
            LoginHelper.clearUserData(webView.getContext());
        }
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true stops the WebView from loading the URL itself; false lets it load in
        // place.
        boolean open;
        if (UrlJumper.openUrlWithOptions(webView.getContext(), url, -1, true)) {
            open = true;
        } else {
            if (!TextUtils.isEmpty(url)) {
                // The checks run in this order, so a URL containing both currenttab=1 and login
                // loads in place.
                if (url.contains("currenttab=1")) {
                    open = false;
                } else if (url.contains("logout")) {
                    open = false;
                } else if (url.contains("login")) {
                    // For login links, the tab is blanked and the tab bar's pager index is
                    // selected before the link is opened through UrlRouter.
                    this.fragment.loadUrl("about:blank");
                    if (this.fragment.tabLayout != null) {
                        this.fragment.tabLayout.selectPagerIndex();
                    }
                    UrlRouter.open(fragment.getActivity(), url);
                    open = true;
                } else {
                    UrlRouter.open(fragment.getActivity(), url);
                    open = true;
                }
            } else {
                // A null or empty URL is left to the WebView.
                open = false;
            }
        }
        return open;
    }
}
