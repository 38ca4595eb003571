/*
 * Collects view modules in a public list. addProductRows appends the product columns of a
 * recommend response as two-column rows, each followed by a divider.
 */
package com.lorrora.android.qushop.data.carousel.module;

import com.lorrora.android.qushop.data.carousel.ProductColumn;
import com.lorrora.android.qushop.data.carousel.RecommendResponse;
import com.lorrora.android.qushop.data.homepage.DividerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Module builder
 */
public class HomeModuleBuilder {

    public List<ViewModule> modules = new ArrayList<>();

    public HomeModuleBuilder() {
        this.modules = new ArrayList<>();
    }

    public List<ViewModule> getModules() {
        return modules;
    }

    public void addProductRows(RecommendResponse response) {
        // Returns early when the columns are null or empty. The response and its data must be
        // non-null, or these calls throw.
        if (response.getData().getColumns() == null || response.getData().getColumns().isEmpty()) return;
        List<ProductColumn> products = response.getData().getColumns();
        ProductColumn[] pair = new ProductColumn[2];
        for (int i = 0; i < products.size(); i++) {
            ProductColumn product = products.get(i);
            // With 3 columns, columns 1 and 2 become one row and the third is dropped, because a
            // row is added only once both slots are filled.
            if (pair[0] == null) pair[0] = product;
            else if (pair[1] == null) {
                pair[1] = product;
                ProductPairModule row = new ProductPairModule(pair);
                modules.add(row);
                modules.add(new DividerItem());
                pair = new ProductColumn[2];
            }
        }
    }
}
