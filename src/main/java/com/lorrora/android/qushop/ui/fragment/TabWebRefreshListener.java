/*
 * Pull-to-refresh handler for a web tab: it reloads the fragment's current url through loadUrl,
 * and TabWebViewClient stops the spinner when the page finishes.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class TabWebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final TabWebFragment fragment;

    TabWebRefreshListener(TabWebFragment tabWebFragment) {
        this.fragment = tabWebFragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadUrl(fragment.url);
    }
}
