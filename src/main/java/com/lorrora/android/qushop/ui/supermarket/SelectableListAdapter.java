/*
 * Lists FiltrateItem entries as filter cells and marks the one at selectedIndex as selected. The
 * index comes from a category's stored selection or from searching the list for a given id. Each
 * row reuses its SpecViewHolder through the view tag. Every row shows a right divider line except
 * the last.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.FiltrateCategory;
import com.lorrora.android.qushop.data.FiltrateItem;

import java.util.List;

public class SelectableListAdapter extends BaseAdapter {
    private Context context;
    private List<FiltrateItem> items;
    /**
     * Public and mutable; -1 means no item matched.
     */
    public int selectedIndex;

    public SelectableListAdapter(Context context, FiltrateCategory category) {
        this.context = context;
        this.items = category.filters;
        this.selectedIndex = category.selectedIndex;
    }

    /**
     * Selects the first item whose id equals value. With no match the index is -1 and no cell is
     * marked.
     */
    public SelectableListAdapter(Context context, List<FiltrateItem> specList, String value) {
        this.context = context;
        this.items = specList;
        this.selectedIndex = findIndex(value);
    }

    private int findIndex(String id) {
        for (int i = 0; i < this.items.size(); i++) {
            // Each item's id must be non-null, because equals is called on it.
            if (this.items.get(i).id.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    public FiltrateItem getItemAt(int index) {
        return this.items.get(index);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpecViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.category_filter, null);
            holder = new SpecViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (SpecViewHolder) convertView.getTag();
        }
        // The right line is hidden only for the last row: with 3 items, position 2 gives 3 != 3,
        // which is false.
        holder.bind(getItemAt(position).name, this.selectedIndex == position, getCount() != position + 1);
        return convertView;
    }
}
