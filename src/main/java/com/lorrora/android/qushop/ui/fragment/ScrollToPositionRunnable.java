/*
 * Deferred task that scrolls the pinned product list to one section, reaching the fragment through
 * the listener that posted it.
 */
package com.lorrora.android.qushop.ui.fragment;

class ScrollToPositionRunnable implements Runnable {

	final SupermarketSectionClickListener listener;
	final int position;

	ScrollToPositionRunnable(SupermarketSectionClickListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void run() {
		listener.fragment.pinnedListView.scrollToSection(position);
	}
}
