/*
 * Clear-history button handler for SearchActivity.
 */
package com.lorrora.android.qushop.ui.activity;

import android.view.View;

import com.lorrora.android.qushop.ui.RecentItemCache;

class SearchClearListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClearListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // History is cleared first. Then the adapter is told to redraw and the history area's
        // visibility is updated, so the screen shows the emptied list.
        RecentItemCache.getInstance(this.activity).clearHistory(this.activity);
        this.activity.historyAdapter.notifyDataSetChanged();
        this.activity.updateHistoryVisibility();
    }
}
