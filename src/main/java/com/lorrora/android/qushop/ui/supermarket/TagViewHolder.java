/*
 * Holds a tag row's name view, which TagListAdapter.getView fills in.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.widget.TextView;

class TagViewHolder {
	final TagListAdapter owner;

	TextView nameView;
	
	TagViewHolder(TagListAdapter owner) {
		this.owner = owner;
	}
}
