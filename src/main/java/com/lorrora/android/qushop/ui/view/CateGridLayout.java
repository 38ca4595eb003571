/*
 * Vertical grid of category cells, four to a row, built on demand and reused across setItems
 * calls. setItems binds each option to the cell at its index. getCell adds a whole row of four
 * cells when an index first reaches a new row, so the other cells of that row already exist. Cells
 * past the current item count keep whatever they showed before.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.lorrora.android.qushop.data.carousel.CategoryOption;

import java.util.ArrayList;
import java.util.List;

class CateGridLayout extends LinearLayout {

    final CateGroupView owner;

    /**
     * Every created cell in index order; it grows four at a time, so its size is always a multiple
     * of four.
     */
    private List<CateItemView> cells;
    private List<CategoryOption> items;

    public CateGridLayout(CateGroupView owner, Context context) {
        super(context);
        this.cells = new ArrayList<CateItemView>();
        this.owner = owner;
        initLayout();
    }

    private CateItemView getCell(int index) {
        CateItemView cell;
        // With the sequential calls from setItems the first missing index is a row start, e.g.
        // index 8 with 8 cells builds a third row holding cells 8 to 11 and returns cell 8.
        if (index >= cells.size()) {
            if (index % 4 == 0) {
                LinearLayout row = new LinearLayout(getContext());
                addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                CateItemView[] horizontalCells = new CateItemView[4];
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
                for (int i = 0 ; i < horizontalCells.length ; i ++) {
                    horizontalCells[i] = new CateItemView(owner, getContext(), index + i);
                    cells.add(horizontalCells[i]);
                    row.addView(horizontalCells[i], params);
                }
                cell = horizontalCells[0];
            } else {
                LinearLayout row = (LinearLayout) getChildAt(index / 4);
                cell = (CateItemView) row.getChildAt(index % 4);
            }
        } else {
            cell = cells.get(index);
        }
        return cell;
    }

    private void initLayout() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setItems(List<CategoryOption> items) {
        this.items = items;
        // A null or empty list only stores the reference and leaves existing cells as they are.
        if (items != null && !items.isEmpty()) {
            for (int i = 0 ; i < items.size() ; i ++) {
                CategoryOption item = items.get(i);
                CateItemView cell = getCell(i);
                cell.bind(item);
            }
        }
    }
}
