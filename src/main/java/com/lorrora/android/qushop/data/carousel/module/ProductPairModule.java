package com.lorrora.android.qushop.data.carousel.module;

import com.lorrora.android.qushop.data.carousel.ProductColumn;

/**
 * One row holding the product array it was given, without copying it.
 */
public class ProductPairModule implements ViewModule {

    ProductColumn[] products;

    /**
     * Constructs a product row module.
     *
     * @param products the array of products in the row.
     */
    public ProductPairModule(ProductColumn[] products) {
        this.products = products;
    }

    @Override
    public int getViewType() {
        return 14;
    }

    public ProductColumn[] getProducts() {
        return products;
    }

    @Override
    public boolean isValid() {
        // Any non-empty array passes, even one with null slots.
        return products != null && products.length != 0;
    }
}
