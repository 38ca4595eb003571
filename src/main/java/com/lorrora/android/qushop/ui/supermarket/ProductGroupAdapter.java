/*
 * Lists the SkuGroups of a ProductDetail as name rows, and each row is bound by a
 * ProductGroupItemViewHolder kept in the view tag. The data field is assigned directly from
 * outside the class, and until then the list is empty.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.ProductDetail;
import com.lorrora.android.qushop.data.SkuGroup;

public class ProductGroupAdapter extends BaseAdapter {
	private Context context;

	ProductDetail data;

	public ProductGroupAdapter(Context context) {
		this.context = context;
	}

	public SkuGroup getProductGroup(int position) {
		// Returns null when there is no data or no groups; otherwise position must be within the
		// group list.
		if (data == null || data.getGroups() == null || data.getGroups().isEmpty()) {
			return null;
		}

		return data.getGroups().get(position);
	}

	@Override
	public int getCount() {
		return data != null && data.getGroups() != null ? data.getGroups().size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getProductGroup(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductGroupItemViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_product_group_item,
					null);
			viewHolder = new ProductGroupItemViewHolder(this, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ProductGroupItemViewHolder) convertView.getTag();
		}

		// A null group leaves the recycled row showing its previous name.
		viewHolder.bind(getProductGroup(position));
		return convertView;
	}
}
