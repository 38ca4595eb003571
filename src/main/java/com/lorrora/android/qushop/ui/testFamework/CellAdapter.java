/*
 * Base ListView adapter that holds a replaceable item list. It inflates the subclass's layout,
 * whose root view implements DataBindable, and binds each row's item and position through that
 * interface.
 */
package com.lorrora.android.qushop.ui.testFamework;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CellAdapter<T> extends BaseAdapter {
    private List<T> items;
    private Context context;

    public CellAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, and getItem returns null in that case.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = View.inflate(context, getLayoutId(), null);
        }
        // The inflated layout's root must implement DataBindable, or this cast throws a
        // ClassCastException. Recycled views are rebound rather than inflated again.
        DataBindable bindable = (DataBindable)view;
        bindable.bind(getItem(position), position);
        return view;
    }

    public abstract int getLayoutId();

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }
}
