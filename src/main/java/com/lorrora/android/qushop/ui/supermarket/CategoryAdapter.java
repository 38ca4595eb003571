/*
 * Binds SubCategory entries into a RecyclerView, with one SubCategoryHolder per row showing the
 * name and a Glide-loaded image. A tap on a row goes through CategoryClickListener to the
 * OnIndexSelectedListener given to setItemListener, carrying the row's position.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.carousel.SubCategory;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private View headerView;
    
    OnIndexSelectedListener listener;
    
    private ArrayList<SubCategory> items;
    
    public CategoryAdapter(Context context, ArrayList<SubCategory> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // items must be non-null, since its size is read directly.
        return items.size();
    }
    
    public SubCategoryHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout root's layout_ attributes are not applied;
        // headerView ends up holding only the last row inflated.
        headerView = inflater.inflate(R.layout.sub_category_header, null);
        SubCategoryHolder holder = new SubCategoryHolder(this, headerView);
        return holder;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemHolder((SubCategoryHolder) viewHolder, position);
    }
    
    public void bindItemHolder(SubCategoryHolder holder, int position) {
        holder.title.setText((items.get(position)).getName());
        Glide.with(context).load(
                (items.get(position)).getImage()).into(holder.icon);

        // A fresh listener is attached on each bind, so a recycled row reports its current
        // position rather than the one it was first bound to.
        holder.itemView.setOnClickListener(new CategoryClickListener(this, position));
    }

    public void setItemListener(OnIndexSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
