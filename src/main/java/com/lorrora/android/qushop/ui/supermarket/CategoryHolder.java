/*
 * Holds the title and selected-value text views of one category row and fills them from a
 * FiltrateCategory.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.view.View;
import android.widget.TextView;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.FiltrateCategory;

class CategoryHolder {
    final FiltrateCategoryAdapter adapter;
    TextView titleView;
    TextView valueView;

    CategoryHolder(FiltrateCategoryAdapter adapter, View root) {
        this.adapter = adapter;
        this.titleView = (TextView) root.findViewById(R.id.category_title);
        this.valueView = (TextView) root.findViewById(R.id.category_selected_value);
    }

    void bind(FiltrateCategory category) {
        this.titleView.setText(category.name);
        // The value shown is the name of the filter at selectedIndex, which must be a valid index
        // into filters or List.get throws.
        this.valueView.setText(category.filters.get(category.selectedIndex).name);
    }
}
