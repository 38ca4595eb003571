/*
 * Holds two column-style ProductCellViews in equal halves. bindData hands product i of the module
 * to cell i. Each cell keeps its own url and tap handling.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lorrora.android.qushop.data.carousel.ProductColumn;
import com.lorrora.android.qushop.data.carousel.module.ProductPairModule;
import com.lorrora.android.qushop.data.carousel.module.ViewModule;
import com.lorrora.android.qushop.data.homepage.HomepageItem;

/**
 * Two recommended products side by side (ProductPairModule, type 14).
 */
public class ProductPairView extends LinearLayout implements HomepageItem {
    private final ProductCellView[] cells = new ProductCellView[2];

    public ProductPairView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFFF5F5F5);
        // Each cell gets width 0 and weight 1, so the two split the width evenly.
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new ProductCellView(context, false);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            // The 1 px gap before the second cell lets the grey background show through as a
            // divider.
            params.leftMargin = i == 0 ? 0 : 1;
            addView(cells[i], params);
        }
    }

    @Override
    public void bindData(ViewModule module) {
        // The array must hold at least two products. A shorter array throws
        // ArrayIndexOutOfBoundsException, and any extra products are ignored.
        ProductColumn[] products = ((ProductPairModule) module).getProducts();
        for (int i = 0; i < cells.length; i++) {
            cells[i].bind(products[i]);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getViewType() {
        return 14;
    }
}
