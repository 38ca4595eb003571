/*
 * Shows goods items in a list, building rows with a goods-list view-holder factory. A recycled row
 * is reused when its stored ViewBinder has the row's view type; otherwise a new binder and view
 * are made and tagged. Each row is bound to the item at its position. The first non-zero row
 * height seen is kept in a static field shared by every instance.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.GoodsItem;
import com.lorrora.android.qushop.data.GoodsListViewHolderFactory;
import com.lorrora.android.qushop.data.ViewBinder;
import com.lorrora.android.qushop.data.ViewHolderFactory;

import java.util.List;

public class ProductAdapter extends BaseAdapter {
    /**
     * Stays 0 until getView meets a view that has already been laid out. After that it is never
     * updated again.
     */
    public static int cachedItemHeight;
    private Context context;
    List<GoodsItem> items;
    private LayoutInflater inflater;
    ViewHolderFactory viewFactory;

    public ProductAdapter(Context context, List<GoodsItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.viewFactory = new GoodsListViewHolderFactory();
    }

    public GoodsItem getItemAt(int position) {
        return this.items.get(position);
    }

    public void addItems(List<GoodsItem> newItems) {
        // Appends without notifying the list; the caller must call notifyDataSetChanged to show
        // the new items.
        this.items.addAll(newItems);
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
        ViewBinder binder = null;
        Object tag = convertView == null ? null : convertView.getTag(R.id.view_bind_key);
        // No override here, so BaseAdapter's default gives type 0 for every row.
        int viewType = getItemViewType(position);
        if (tag == null || !(tag instanceof ViewBinder) || ((ViewBinder) tag).getViewType() != viewType) {
            binder = this.viewFactory.createViewHolder(this.context, viewType);
            convertView = binder.getView();
            convertView.setTag(R.id.view_bind_key, binder);
        } else {
            binder = (ViewBinder) convertView.getTag(R.id.view_bind_key);
        }
        binder.bind(getItemAt(position));
        // A freshly created view usually has height 0 because it has not been measured yet, so the
        // cache is normally filled from a recycled row.
        if (cachedItemHeight == 0) {
            cachedItemHeight = convertView.getHeight();
        }
        return convertView;
    }
}
