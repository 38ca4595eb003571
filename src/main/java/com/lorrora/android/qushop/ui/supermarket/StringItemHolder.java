/*
 * Holds the label and divider of one string row, along with the owning adapter.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.view.View;
import android.widget.TextView;

class StringItemHolder {
    final StringListAdapter adapter;
    public View divider;
    public TextView label;

    StringItemHolder(StringListAdapter adapter) {
        this.adapter = adapter;
    }
}
