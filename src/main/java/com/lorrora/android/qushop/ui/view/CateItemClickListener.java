/*
 * Cell click handler that selects the bound option in its parent group and has the owning
 * CateGroupView open that group's goods list; unbound cells or options without a parent do
 * nothing.
 */
package com.lorrora.android.qushop.ui.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorrora.android.qushop.data.carousel.CategoryGroup;

class CateItemClickListener implements OnClickListener {

    final CateItemView cell;

    CateItemClickListener(CateItemView cell) {
        this.cell = cell;
    }

    @Override
    public void onClick(View v) {
        if (cell.data != null) {
            CategoryGroup group = cell.data.getParent();
            if (group != null) {
                group.setSelected(cell.data);
                cell.owner.startGoodsList(group);
            }
        }
    }
}
