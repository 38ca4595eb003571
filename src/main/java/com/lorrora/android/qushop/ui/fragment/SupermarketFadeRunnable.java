/*
 * Finishes an item animation: it calls addItemCount with the listener's item id and count,
 * refreshes the fragment's cart badge, then re-enables the view that was clicked.
 */
package com.lorrora.android.qushop.ui.fragment;

class SupermarketFadeRunnable implements Runnable {
    final SupermarketFadeListener listener;

    SupermarketFadeRunnable(SupermarketFadeListener fadeListener) {
        this.listener = fadeListener;
    }

    @Override
    public void run() {
        SupermarketFragment.addItemCount(listener.itemId, listener.count);
        listener.fragment.refreshCartBadge();
        this.listener.clickedView.setEnabled(true);
    }
}
