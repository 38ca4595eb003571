/*
 * Lists PriceInfo entries as rows with a name and a price label. The row at selectedPosition gets
 * the red background drawable and orange-red name text. Every other row gets the selector
 * background and dark grey text. Changing the selection calls notifyDataSetChanged, so the visible
 * rows redraw with the new highlight.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.mvp.goodsdetail.PriceInfo;

import java.util.List;

public class PriceAdapter extends BaseAdapter {
    private Context context;
    private List<PriceInfo> prices;
    /**
     * -1 means no row is highlighted, since no position equals it.
     */
    private int selectedPosition = -1;

    public PriceAdapter(Context context, List<PriceInfo> prices) {
        this.context = context;
        this.prices = prices;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws rows at once, so the highlight moves without the caller doing anything more.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.prices == null ? 0 : this.prices.size();
    }

    @Override
    public Object getItem(int position) {
        return this.prices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PriceHolder holder;
        if (convertView == null) {
            holder = new PriceHolder();
            convertView = View.inflate(this.context, R.layout.price_item, null);
            holder.priceView = (TextView) convertView.findViewById(R.id.price_text);
            holder.nameView = (TextView) convertView.findViewById(R.id.price_title);
            convertView.setTag(holder);
        } else {
            holder = (PriceHolder) convertView.getTag();
        }
        // Both branches set the background and text colour, so a reused row never keeps the old
        // highlight.
        if (position == this.selectedPosition) {
            convertView.setBackgroundResource(R.drawable.btn_red);
            holder.nameView.setTextColor(0xFFFF4500);
        } else {
            convertView.setBackgroundResource(R.drawable.category_btn_selector);
            holder.nameView.setTextColor(0xFF434343);
        }
        PriceInfo price = this.prices.get(position);
        // Stores the PriceInfo on the name view, so code holding that view can recover the item.
        holder.nameView.setTag(price);
        holder.nameView.setText(price.getCount());
        // The price sits inside a fixed Chinese monthly-payment label.
        holder.priceView.setText("月供" + price.getPrice() + "元");
        return convertView;
    }
}
