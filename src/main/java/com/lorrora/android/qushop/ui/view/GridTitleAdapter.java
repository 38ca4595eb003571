/*
 * Adapter over gridTitleView.items that shows each GoodsDetailItem's name in a TextView cell. It
 * reuses recycled rows through the view tag and styles each cell as selected, available or
 * unavailable. It reads the list on every call, so changes to items appear on the next adapter
 * refresh.
 */
package com.lorrora.android.qushop.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.mvp.goodsdetail.GoodsDetailItem;

import dev.journey.base.util.CollectionUtils;

class GridTitleAdapter extends BaseAdapter {
    final GridTitleView gridTitleView;

    GridTitleAdapter(GridTitleView gridTitleView) {
        super();
        this.gridTitleView = gridTitleView;
    }

    @Override
    public int getCount() {
        // A null or empty list gives a count of 0, so getItem and getView are never asked for a
        // position.
        return CollectionUtils.isEmpty(gridTitleView.items) ? 0 : gridTitleView.items.size();
    }

    @Override
    public Object getItem(int position) {
        return gridTitleView.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires every element of items to be a GoodsDetailItem.
        GoodsDetailItem item = (GoodsDetailItem) gridTitleView.items.get(position);
        TextView itemTitleView;
        if (convertView == null) {
            convertView = View.inflate(gridTitleView.context, R.layout.item_title_grid, null);
            itemTitleView = (TextView) convertView.findViewById(R.id.title_grid_item_title);
            // The row's tag caches its TextView so that recycled rows skip findViewById.
            convertView.setTag(itemTitleView);
        } else {
            itemTitleView = (TextView) convertView.getTag();
        }
        itemTitleView.setText(item.getName());
        // The TextView's own tag holds the item, separate from the row's tag, which holds the
        // TextView.
        itemTitleView.setTag(item);
        // Selection wins over availability: a selected item gets the current background and orange
        // text whatever isAvailable returns.
        if (item.isSelected()) {
            itemTitleView.setBackgroundResource(R.drawable.bg_title_cur);
            itemTitleView.setTextColor(0xFFFF4000);
        } else {
            if (item.isAvailable()) {
                itemTitleView.setBackgroundResource(R.drawable.bg_title_avaliable);
            } else {
                itemTitleView.setBackgroundResource(R.drawable.bg_title_unavaliable);
            }
            itemTitleView.setTextColor(0xFF363636);
        }
        return convertView;
    }
}
