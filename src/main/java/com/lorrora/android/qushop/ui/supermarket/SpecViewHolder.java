package com.lorrora.android.qushop.ui.supermarket;

import android.view.View;
import android.widget.TextView;

import com.lorrora.android.qushop.R;

class SpecViewHolder {
    final SelectableListAdapter adapter;
    TextView nameView;
    View rightLine;
    View selectedMark;

    SpecViewHolder(SelectableListAdapter adapter, View root) {
        this.adapter = adapter;
        this.nameView = (TextView) root.findViewById(R.id.filter_name);
        this.selectedMark = root.findViewById(R.id.selected_mark);
        this.rightLine = root.findViewById(R.id.view_right_line);
    }

    /**
     * Draws one filter cell. The mark follows the selected state, and the right line is VISIBLE
     * or GONE.
     */
    void bind(String value, boolean selected, boolean shouldShowRightLine) {
        this.nameView.setText(value);
        this.selectedMark.setSelected(selected);
        this.rightLine.setVisibility(shouldShowRightLine ? View.VISIBLE : View.GONE);
    }
}
