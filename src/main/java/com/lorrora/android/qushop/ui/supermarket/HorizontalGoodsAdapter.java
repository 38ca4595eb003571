/*
 * Binds a list of GoodsItem to a horizontal RecyclerView. onCreateViewHolder inflates
 * view_horizontal_module_item into a HorizontalGoodsInfoHolder, and onBindViewHolder hands the
 * item at the position to that holder. The list must be non-null, since getItemCount reads its
 * size directly.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.carousel.GoodsItem;
import com.lorrora.android.qushop.data.homepage.HorizontalGoodsInfoHolder;

import java.util.ArrayList;

public class HorizontalGoodsAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<GoodsItem> items;

    public HorizontalGoodsAdapter(ArrayList<GoodsItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public HorizontalGoodsInfoHolder createGoodsHolder(ViewGroup parent, int viewType) {
        // Inflates without the parent, and viewType is ignored, so every item uses the same
        // layout.
        return new HorizontalGoodsInfoHolder(View.inflate(this.context, R.layout.view_horizontal_module_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates HorizontalGoodsInfoHolder.
        bindGoodsHolder((HorizontalGoodsInfoHolder) holder, position);
    }

    public void bindGoodsHolder(HorizontalGoodsInfoHolder holder, int position) {
        holder.bind(this.items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsHolder(parent, viewType);
    }
}
