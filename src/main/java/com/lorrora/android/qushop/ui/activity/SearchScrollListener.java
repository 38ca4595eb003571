package com.lorrora.android.qushop.ui.activity;

import android.widget.AbsListView;

/**
 * Hides the soft keyboard as soon as the search list starts moving.
 */
class SearchScrollListener implements AbsListView.OnScrollListener {
    final SearchActivity activity;

    SearchScrollListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // 1 and 2 are touch scrolling and fling. Idle (0) leaves the keyboard alone.
        if (i == 1 || i == 2) {
            this.activity.hideKeyboard();
        }
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }
}
