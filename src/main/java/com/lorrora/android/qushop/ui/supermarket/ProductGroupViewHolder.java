/*
 * Holds the name view of a ProductSectionAdapter section header and writes the SkuGroup title into
 * it; a null group leaves the previous title in place.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.view.View;
import android.widget.TextView;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.SkuGroup;

class ProductGroupViewHolder {
	final ProductSectionAdapter owner;

	private TextView nameView;

	public ProductGroupViewHolder(ProductSectionAdapter owner, View convertView) {
		this.owner = owner;
		nameView = (TextView) convertView.findViewById(R.id.groupNameView);
	}

	public void bind(SkuGroup group) {
		if (group != null) {
			nameView.setText(group.getTitle());
		}
	}
}
