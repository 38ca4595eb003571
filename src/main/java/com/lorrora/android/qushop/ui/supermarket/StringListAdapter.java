/*
 * Shows a list of strings, inflating supermarket_category_label once per new row and reusing it
 * through a StringItemHolder tag. The row at selectedPosition gets white background, orange text
 * and a visible divider. Every other row gets light grey background, black text and a hidden
 * divider.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrora.android.qushop.R;

import java.util.ArrayList;

public class StringListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<String> items;
    /**
     * -1 leaves every row unselected.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        // Does not notify the list; the caller must refresh it before the new highlight appears.
        this.selectedPosition = selectedPosition;
    }

    public StringListAdapter(Context context, ArrayList<String> values) {
        this.inflater = LayoutInflater.from(context);
        this.items = values;
    }

    @Override
    public int getCount() {
        // A null or empty list both count as zero rows.
        return (this.items == null || this.items.isEmpty()) ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StringItemHolder holder;
        if (convertView == null) {
            holder = new StringItemHolder(this);
            convertView = this.inflater.inflate(R.layout.supermarket_category_label, null);
            holder.label = (TextView) convertView.findViewById(R.id.category_value);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (StringItemHolder) convertView.getTag();
        }
        if (this.selectedPosition == position) {
            // Only the selected row shows its divider.
            holder.divider.setVisibility(View.VISIBLE);
            // Each branch sets the divider, text colour and background, so recycled rows never
            // keep a previous row's styling.
            holder.label.setTextColor(0xFFFF4000);
            convertView.setBackgroundColor(Color.WHITE);
        } else {
            holder.divider.setVisibility(View.GONE);
            holder.label.setTextColor(Color.BLACK);
            convertView.setBackgroundColor(0xFFF5F5F5);
        }
        holder.label.setText(this.items.get(position));
        return convertView;
    }
}
