/*
 * RecyclerView holder that looks up the icon and title views of a sub-category item once when it
 * is created, and keeps a reference to its CategoryAdapter.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrora.android.qushop.R;

class SubCategoryHolder extends RecyclerView.ViewHolder {
    final CategoryAdapter adapter;
    public ImageView icon;
    public TextView title;

    public SubCategoryHolder(CategoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The views are looked up once here, so binding code can set them without further lookups.
        this.icon = (ImageView) itemView.findViewById(R.id.drawable_icon);
        this.title = (TextView) itemView.findViewById(R.id.text_title);
    }
}
