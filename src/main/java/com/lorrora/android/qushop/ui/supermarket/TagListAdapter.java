/*
 * Lists NamedId tags as rows that show their names, reusing rows through a TagViewHolder kept in
 * the plain view tag. Each row also stores the tag's name under R.id.itemsTag, a keyed tag
 * separate from the holder.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrora.android.qushop.R;

import java.util.List;

public class TagListAdapter extends BaseAdapter {
	
	private Context context;
	
	private LayoutInflater inflater;
	
	private List<NamedId> tags;
	
	public TagListAdapter(Context context, List<NamedId> tags) {
		this.context = context;
		this.tags = tags;
		this.inflater = LayoutInflater.from(this.context);
	}

	public NamedId getTagAt(int position) {
		// tags must be non-null here, and position must be within the list.
		return tags.get(position);
	}

	@Override
	public int getCount() {
	    return tags == null ? 0 : tags.size();
	}

	@Override
	public Object getItem(int position) {
		return getTagAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TagViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new TagViewHolder(this);
			convertView = inflater.inflate(R.layout.item_tag, null);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.tagNameView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TagViewHolder) convertView.getTag();
		}

		NamedId tag = getTagAt(position);
		// A null entry leaves the recycled row's previous text and keyed name in place.
		if (tag != null) {
			viewHolder.nameView.setText(tag.getName());
			convertView.setTag(R.id.itemsTag, tag.getName());
		}

		return convertView;
	}

}
