/*
 * Forwards quantity changes from the quantity dialog into SupermarketFragment's static per-item
 * counts, then redraws that fragment's cart badge.
 */
package com.lorrora.android.qushop.ui.fragment;

import com.lorrora.android.qushop.ui.view.QuantityChangeListener;

class CartCountCallback implements QuantityChangeListener {

	final SupermarketFragment fragment;

	CartCountCallback(SupermarketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onQuantityChanged(String itemId, int count) {
		SupermarketFragment.addItemCount(itemId, count);
		fragment.refreshCartBadge();
	}
}
