/*
 * Presents a ProductDetail as sections: each SkuGroup becomes a header row, followed by its
 * GoodsSku items as product rows, and SectionedAdapter lays them out. Headers use
 * ProductGroupViewHolder and products use ProductViewHolder, each stored in its view's tag.
 * ProductViewHolder reads the package-private editable flag and QuantityListener to decide whether
 * quantity controls show and where cart changes are sent. Every lookup catches exceptions, so
 * missing data or a bad index yields zero counts or null entries.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.GoodsSku;
import com.lorrora.android.qushop.data.ProductDetail;
import com.lorrora.android.qushop.data.SkuGroup;

public class ProductSectionAdapter extends SectionedAdapter {

    Context context;

    boolean editable;

    QuantityListener listener;

    /**
     * Assigned directly by other classes; call notifyDataSetChanged afterwards so that
     * SectionedAdapter drops its cached counts.
     */
    ProductDetail data;

    public ProductSectionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getChildView(int section, int position, View convertView,
            ViewGroup parent) {
        ProductViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_product, null);
            viewHolder = new ProductViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProductViewHolder) convertView.getTag();
        }

        viewHolder.bind(getProduct(section, position));
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        ProductGroupViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_product_group, null);
            viewHolder = new ProductGroupViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProductGroupViewHolder) convertView.getTag();
        }

        viewHolder.bind(getGroup(section));
        return convertView;
    }

    @Override
    public int computeSectionCount() {
        int count = 0;

        try {
            count = data.getGroups().size();
        } catch (Exception e) {

        }
        return count;
    }

    @Override
    public int computeSectionItemCount(int section) {
        int count = 0;

        try {
            count = data.getGroups().get(section).getItems().size();
        } catch (Exception e) {

        }

        return count;
    }

    public SkuGroup getGroup(int section) {
        try {
            return data.getGroups().get(section);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public long getChildId(int section, int position) {
        // Builds a flat id by adding the sizes of all earlier sections to the position: with
        // section sizes 2 and 3, section 1 position 2 gets 2 + 2 = 4. If a lookup fails partway,
        // the partial sum reached so far is returned.
        int id = 0;

        try {
            int count = 0;
            while (count < section) {
                id += data.getGroups().get(count).getItems().size();
                count++;
            }
            id += position;
            return id;
        } catch (Exception e) {
            return id;
        }
    }

    @Override
    public Object getChild(int section, int postion) {
        return getProduct(section, postion);
    }

    public GoodsSku getProduct(int section, int position) {
        try {
            return data.getGroups().get(section).getItems().get(position);
        } catch (Exception e) {
            return null;
        }
    }

}
