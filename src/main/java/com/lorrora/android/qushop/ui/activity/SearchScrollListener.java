/*
 * Hides the keyboard in SearchActivity when the user starts scrolling the list.
 */
package com.lorrora.android.qushop.ui.activity;

import android.widget.AbsListView;

class SearchScrollListener implements AbsListView.OnScrollListener {
    final SearchActivity activity;

    SearchScrollListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Touch scrolling and fling hide the keyboard. Idle leaves it alone.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
            // hideKeyboard can run twice in one gesture: once on touch scroll and again on fling.
            this.activity.hideKeyboard();
        }
    }

    /**
     * Scroll positions are not used; only the state changes above matter.
     */
    @Override // android.widget.AbsListView.OnScrollListener
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
