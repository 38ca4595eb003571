/*
 * Holds the name view of one SkuGroup row and binds the group's title and selected flag to it;
 * setSelected puts the view into the selected state, which state-list resources can use.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.view.View;
import android.widget.TextView;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.SkuGroup;

public class ProductGroupItemViewHolder {
	final ProductGroupAdapter owner;

	private TextView nameView;

	public ProductGroupItemViewHolder(ProductGroupAdapter owner, View convertView) {
		this.owner = owner;
		nameView = (TextView) convertView.findViewById(R.id.groupNameView);
	}

	public void bind(SkuGroup group) {
		if (group != null) {
			nameView.setSelected(group.isSelected());
            nameView.setText(group.getTitle());
		}
	}
}
