/*
 * Starts a search from a tapped row in SearchActivity, using the keyword stored on the row's view.
 */
package com.lorrora.android.qushop.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorrora.android.qushop.R;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchItemClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object tag = view.getTag(R.id.itemsTag);
        // A row whose itemsTag tag is missing or is not a String is ignored.
        if (tag != null && (tag instanceof String)) {
            this.activity.doSearch((String) tag);
        }
    }
}
