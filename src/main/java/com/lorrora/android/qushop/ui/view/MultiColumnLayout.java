/*
 * Lays out a variable number of equal cells in a grid whose height ratio grows with the row count.
 * init caches the starting ratio as a per-row unit and hides the inner view. layoutColumns then
 * sets the ratio to that unit times the rows, trims or adds cells, and redraws the dividers. Only
 * Marker children count as cells, so counting, indexing and divider cleanup all rely on
 * isColumnView. Clicks open the UrlRouter stored in a view's tag.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.UrlRouter;

public abstract class MultiColumnLayout extends FixedHeightWidthRatiolayout implements View.OnClickListener {
    /**
     * The ratio at init time, treated as the height of one row.
     */
    private float cachedHeight;

    public MultiColumnLayout(Context context, float ratio, int tag) {
        super(context, ratio, tag);

    }

    public MultiColumnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Views it returns count as cells only if they implement Marker; otherwise the next call will
     * count too few and add more.
     */
    protected abstract View addInnerView();

    protected void layoutColumns(int columns) {
        // Zero or negative hides the inner view and returns before the ratio, cells or dividers
        // change.
        if (columns <= 0) {
            innerView.setVisibility(GONE);
            return;
        }
        innerView.setVisibility(VISIBLE);
        int columnCount = countColumnChildren();
        int columnsPerRow = getColumnCount();
        // A partial row counts as a row, so 7 cells over 3 columns give 3 rows.
        // getColumnCount must not return zero.
        int rows = (columns + columnsPerRow - 1) / columnsPerRow;

        // For example, a cached 0.25 with 3 rows gives a ratio of 0.75. refresh runs only when the
        // value changes.
        if (ratio != cachedHeight * rows) {
            ratio = cachedHeight * rows;
            refresh();
        }
        float colWeight = 1.0f / columnsPerRow;
        float rowWeight = 1.0f / rows;
        // Extra cells are removed from the highest cell index down, so cell indexes below the
        // target keep pointing at the same views.
        if (columnCount > columns) {
            for (int i = columnCount - 1; i >= columns; i--) {
                View childView = getColumnChildAt(i);
                removeView(childView);
            }
        } else if (columnCount < columns) {
            for (int i = 0; i < (columns - columnCount); i++) {
                View newView = addInnerView();
                // New cells are filled row by row. With 3 per row, cell 4 gets x = 1/3 * (4 % 3) =
                // 1/3 and y = 1/3 * (4 / 3) = 1/3 for 3 rows.
                float ratioX = colWeight * ((columnCount + i) % columnsPerRow);
                float ratioY = rowWeight * ((columnCount + i) / columnsPerRow);

                addChildView(newView, ratioX, ratioY, colWeight, rowWeight);
            }
        }
        // Subclasses can return false from shouldAddDividers to skip the divider pass.
        if (shouldAddDividers()) {
            addDividers(rows, columnsPerRow);
        }
    }

    /**
     * 添加分隔线
     */
    protected void addDividers(int rows, int columnsPerRow) {
        // The dividers of an earlier layout go first, so each call leaves one set.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            // Everything except the inner view and the cells is treated as a divider and removed.
            if (getChildAt(i) != innerView && !isColumnView(getChildAt(i))) {
                removeViewAt(i);
            }
        }
        // For 3 rows this adds dividers at 1/3 and 2/3 of the height; a single row gets none.
        for (int i = 1; i < rows; i++) {
            float partitionY = (1.0f * i) / rows;
            addBackgroundView(getDividerStyle(), 0, partitionY, getDividerWidth(), 1f);
        }
        for (int i = 1; i < columnsPerRow; i++) {
            float partitionX = (1.0f * i) / columnsPerRow;
            addBorderView(getDividerStyle(), partitionX, 0, getDividerWidth(), 1);
        }
    }

    /**
     * 是否应当添加分割线
     */
    protected boolean shouldAddDividers() {
        return true;
    }

    protected abstract int getDividerStyle();

    protected int getDividerWidth() {
        return 2;
    }

    public abstract int getColumnCount();

    protected int countColumnChildren() {
        int count = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            boolean isColumns = isColumnView(child);

            if (isColumns) {
                count++;
            }
        }
        return count;
    }

    protected boolean isColumnView(View view) {
        return (view instanceof Marker);
    }

    /**
     * 获取第columns个列view
     */
    protected View getColumnChildAt(int columns) {
        // current counts cells seen so far, so index 0 matches the first Marker child. The method
        // returns null when there are fewer cells than the index.
        int current = -1;

        int childCount = getChildCount();
        View result = null;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            boolean isColumns = isColumnView(child);

            if (isColumns) {
                current++;
            }
            if (current == columns) {
                result = child;
                break;
            }
        }
        return result;
    }

    @Override
    protected void init() {
        super.init();
        // Cached after super.init, so later calls scale from this ratio and not from a ratio that
        // layoutColumns has already multiplied.
        cachedHeight = ratio;
        layoutColumns(0);
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag(R.id.tag_datarow);
        // Only tags that are UrlRouter instances open anything; a missing or other tag is ignored.
        if (tag != null && tag instanceof UrlRouter) {
            UrlRouter urlRouter = (UrlRouter) tag;
            urlRouter.openDefault(getContext());
        }
    }
}
