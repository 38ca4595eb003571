/*
 * Product with name, quantity and a Vendor; getBrandName gives "" when the vendor is absent.
 */
package com.lorrora.android.qushop.data.carousel;

public class Product {
    private String name;
    private int quantity;
    private Vendor brand;

    public int getQuantity() {
        return quantity;
    }

    public String getName() {
        return name;
    }

    public String getBrandName() {
        return brand == null ? "" : brand.getName();
    }

}
