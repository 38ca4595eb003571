/*
 * Shows category groups as CateGroupView rows on a white background. Each position has its own
 * view type. A recycled row is kept only when its holder's view id matches the group's numeric
 * code; otherwise a new CateGroupView is built and takes its place. Every row then receives its
 * CategoryGroup through setCategory.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrora.android.qushop.data.carousel.CategoryGroup;
import com.lorrora.android.qushop.ui.view.CateGroupView;

import java.util.List;

public class CategoryGroupAdapter extends BaseAdapter {
    private List<CategoryGroup> categories;
    private Context context;
    private LayoutInflater inflater;

    public CategoryGroupAdapter(Context context, List<CategoryGroup> categories) {
        this.context = context;
        this.categories = categories;
        this.inflater = LayoutInflater.from(this.context);
    }

    public CategoryGroup getCategoryAt(int position) {
        // A null list gives null, and an index outside a non-null list throws from List.get.
        return this.categories == null ? null : this.categories.get(position);
    }

    @Override
    public int getCount() {
        return this.categories == null ? 0 : this.categories.size();
    }

    @Override
    public Object getItem(int position) {
        return getCategoryAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type, so a recycled view only ever comes from the same
     * position. ListView needs at least one view type, even for an empty list.
     */
    @Override
    public int getViewTypeCount() {
        return this.categories == null ? 1 : Math.max(1, this.categories.size());
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CateGroupHolder holder;
        CategoryGroup group = getCategoryAt(position);
        // Rebuilds the row unless the recycled view carries a CateGroupHolder whose view id equals
        // the group's code as an int. The group must therefore be non-null whenever a recycled
        // view with a holder is passed in.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CateGroupHolder) || ((CateGroupHolder) convertView.getTag()).cateView.getId() != group.getCodeAsInt()) {
            holder = new CateGroupHolder(this);
            CateGroupView cateView = new CateGroupView(this.context);
            convertView = cateView;
            holder.cateView = cateView;
            holder.cateView.setTag(holder);
        } else {
            holder = (CateGroupHolder) convertView.getTag();
        }
        // The background is reset on every call, so reused rows are also white.
        convertView.setBackgroundColor(Color.WHITE);
        holder.cateView.setCategory(group);
        return convertView;
    }
}
