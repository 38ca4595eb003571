package com.lorrora.android.qushop.ui.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a pinned-header list the section of a position, that section's header view and its view
 * type, plus the item count.
 */
public interface GridAdapter {

    int getSectionForPosition(int position);

    View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    int getSectionViewType(int section);

    int getCount();
}
