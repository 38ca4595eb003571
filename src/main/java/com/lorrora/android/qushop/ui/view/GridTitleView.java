/*
 * Inflates a titled grid for a list of goods detail items, binds its two views with ButterKnife,
 * and picks the column count from the longest item name. The grid height is fixed from the row
 * count so the whole grid shows without scrolling. Item clicks are passed to an optional listener,
 * after which the adapter is refreshed.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.mvp.goodsdetail.GoodsDetailItem;

import java.util.List;

public class GridTitleView implements AdapterView.OnItemClickListener {
    @Bind(R.id.tv_stage_hint)
    TextView mTvTitle;
    @Bind(R.id.grid_stages)
    GridView mGridView;

    private View rootView;
    private GridTitleAdapter adapter;
    List<GoodsDetailItem> items;
    Context context;

    public GridTitleView(Context context, List<GoodsDetailItem> items) {
        this.context = context;
        this.items = items;
        adapter = new GridTitleAdapter(this);
        rootView = View.inflate(context, R.layout.layout_grid_style, null);
        // Binding must happen before setupGrid, which uses mTvTitle's sibling mGridView.
        ButterKnife.bind(this, rootView);
        setupGrid();
    }

    private int maxTextLength(List<GoodsDetailItem> items) {
        // Returns 0 for an empty list, which leads to 4 columns and a height of 0.
        int maxLength = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getName().length() > maxLength) {
                maxLength = items.get(i).getName().length();
            }
        }
        return maxLength;
    }

    private void setupGrid() {
        int numColumns;

        int maxTextLength = maxTextLength(items);
        // For example, names of lengths 3 and 6 give a maximum of 6, so 2 columns are used.
        if (maxTextLength <= 4) {
            numColumns = 4;
        } else if (maxTextLength <= 10) {
            numColumns = 2;
        } else {
            numColumns = 1;
        }
        mGridView.setNumColumns(numColumns);

        int height = computeHeight(numColumns);
        // The cast requires the grid's parent in layout_grid_style to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mGridView.getLayoutParams();
        params.bottomMargin = 0;
        params.height = height;
        mGridView.setLayoutParams(params);

        // Saved so callers can read the computed height through getGridHeight.
        gridHeight = height;

        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(this);
    }

    public int computeHeight(int columnsNum) {
        // Rounded up. For example, 3 items in 2 columns give 2 rows: 2 item heights plus 1
        // spacing. No items give no rows and height 0.
        int rows = (items.size() + columnsNum - 1) / columnsNum;
        return (int) (context.getResources().getDimension(R.dimen.detail_goods_style_item_height) * rows + Math.max(rows - 1, 0) * context.getResources().getDimension(R.dimen.detail_goods_style_grid_column_spacing));
    }

    public View getRootView() {
        return rootView;
    }

    private ItemClickListener itemListener;

    public void setItemListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    private int gridHeight;

    public int getGridHeight() {
        return gridHeight;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemListener != null) {
            itemListener.onGridItemClick(parent, view, position, id);
            // The adapter is refreshed only when a listener is set, so clicks with no listener
            // cause no redraw.
            adapter.notifyDataSetChanged();
        }
    }
}
