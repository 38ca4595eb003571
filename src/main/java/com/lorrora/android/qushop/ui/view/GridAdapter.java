package com.lorrora.android.qushop.ui.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a grid its per-position width, view and type, plus the item count.
 */
public interface GridAdapter {

    int getItemWidth(int position);

    View getItemView(int position, View container, ViewGroup parent);

    int getItemType(int position);

    int getCount();
}
