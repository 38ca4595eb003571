/*
 * Lists FiltrateCategory entries, inflating category_item once per new row and then reusing it
 * through the CategoryHolder stored as its tag. Every call binds the entry at the position, so a
 * reused row shows the current category's title and chosen filter. The list must be non-null,
 * because getCount and getItemAt use it directly.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.FiltrateCategory;

import java.util.List;

public class FiltrateCategoryAdapter extends BaseAdapter {
    private Context context;
    private List<FiltrateCategory> items;

    public FiltrateCategoryAdapter(Context context, List<FiltrateCategory> items) {
        this.context = context;
        this.items = items;
    }

    public FiltrateCategory getItemAt(int position) {
        return this.items.get(position);
    }

    public List<FiltrateCategory> getItems() {
        return this.items;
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
        CategoryHolder holder;
        // A new row is inflated without a parent and gets its holder attached right away. Recycled
        // rows are assumed to carry that holder as their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.category_item, null);
            holder = new CategoryHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (CategoryHolder) convertView.getTag();
        }
        holder.bind(getItemAt(position));
        return convertView;
    }
}
