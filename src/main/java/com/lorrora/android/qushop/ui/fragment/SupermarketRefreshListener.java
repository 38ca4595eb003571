/*
 * On a swipe refresh, reloads the web page if the web view is showing; otherwise it asks for
 * remote items when the product list is showing.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class SupermarketRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final SupermarketFragment fragment;

	SupermarketRefreshListener(SupermarketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		if (fragment.webView.isShown()) {
			fragment.webView.getWebView().reload();
		} else if (fragment.pinnedListView.isShown()) {
			fragment.refreshItems(true);
		}
	}
}
