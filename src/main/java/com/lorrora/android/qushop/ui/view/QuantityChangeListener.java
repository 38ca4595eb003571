/*
 * Receives an item id and the step, +1 or -1, after each quantity change.
 */
package com.lorrora.android.qushop.ui.view;

public interface QuantityChangeListener {

	void onQuantityChanged(String itemId, int delta);
}
