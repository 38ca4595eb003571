/*
 * Opens the quantity dialog for a tapped product row, using the row id as the index into the
 * current detail's SKU list. Any exception while reading that data ends the tap with no dialog.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.lorrora.android.qushop.data.ProductDetail;

class SupermarketItemClickListener implements AdapterView.OnItemClickListener {

	final SupermarketFragment fragment;

	SupermarketItemClickListener(SupermarketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			ProductDetail detail = fragment.dataHolder.getDetail();
			fragment.showOptionDialog(detail.isSpecialDelivery(), detail.getSkus().get((int) id));
		} catch (Exception e) {

		}
	}
}
