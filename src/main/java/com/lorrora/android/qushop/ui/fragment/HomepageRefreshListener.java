/*
 * Pull-to-refresh handler for the home page: it resets the recommend loader to page 0, clears its
 * finished flag and the title-added flag, then reloads with loadData(true).
 */
package com.lorrora.android.qushop.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class HomepageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HomepageFragment fragment;

    HomepageRefreshListener(HomepageFragment homepageFragment) {
        this.fragment = homepageFragment;
    }

    @Override
    public void onRefresh() {
        // Before the loader exists, only loadData runs.
        if (this.fragment.recommendLoader != null) {
            this.fragment.recommendLoader.setPage(0);
            this.fragment.recommendLoader.setFinished(false);
            this.fragment.recommendTitleAdded = false;
        }
        this.fragment.loadData(true);
    }
}
