/*
 * Turns a tap on a left-list row into a scroll of the pinned product list to the same section. It
 * accepts only positions 0 to itemAdapter.getCount() - 1 and posts the scroll to run later.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class SupermarketSectionClickListener implements AdapterView.OnItemClickListener {

	final SupermarketFragment fragment;

	SupermarketSectionClickListener(SupermarketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		if (position >= 0 && position < fragment.itemAdapter.getCount()) {
			fragment.pinnedListView.post(new ScrollToPositionRunnable(this, position));
		}
	}
}
