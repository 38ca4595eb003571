/*
 * Moves the supermarket tab selection: for a position other than pendingIndex it marks the new
 * item selected, unmarks the old one, stores the new index and smooth-scrolls the list there; the
 * same position does nothing.
 */
package com.lorrora.android.qushop.ui.fragment;

class SupermarketTabScroller implements Runnable {
    final SupermarketFragment fragment;
    final int position;

    SupermarketTabScroller(SupermarketFragment supermarketFragment, int position) {
        this.fragment = supermarketFragment;
        this.position = position;
    }

    @Override
    public void run() {
        if (fragment.pendingIndex != position) {
            fragment.updateItemSelected(position, true);
            // This uses the old pendingIndex, so it must run before the assignment below
            // overwrites it.
            fragment.updateItemSelected(fragment.pendingIndex, false);
            fragment.pendingIndex = position;
            fragment.listView.smoothScrollToPosition(position);
        }
    }
}
