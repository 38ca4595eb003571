package com.lorrora.android.qushop.data.carousel.module;

/**
 * Row of two ProductModule items that keeps the array it was given.
 */
public class ProductPairRowModule implements ViewModule {

    ProductModule[] products;

    /**
     * Constructs a product row module.
     *
     * @param products the array of products in the row.
     */
    public ProductPairRowModule(ProductModule[] products) {
        this.products = products;
    }

    @Override
    public int getViewType() {
        return 13;
    }

    /**
     * index must be 0 or 1 for rows built by GroupTwoModule.
     */
    public ProductModule getProduct(int index) {
        return products[index];
    }

    public int getProductCount() {
        return products.length;
    }

    @Override
    public boolean isValid() {
        return products != null && products.length == 2;
    }
}
