/*
 * Turns network images back on for a WebView once its page has fully loaded, which undoes the
 * block set in bindWebView.
 */
package com.lorrora.android.qushop.mvp.goodsdetail;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
    final GoodsDetailPresenterImpl presenter;

    ProgressChromeClient(GoodsDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only a progress of 100 or more counts; the inner check skips the setting call when
        // images are already allowed.
        if (newProgress >= 100) {
            if(view.getSettings().getBlockNetworkImage() == true){
                view.getSettings().setBlockNetworkImage(false);
            }
        }
    }
}
