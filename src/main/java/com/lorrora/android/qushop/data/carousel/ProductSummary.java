/*
 * Brand and count pair; getBrandName gives "" when the brand is missing.
 */
package com.lorrora.android.qushop.data.carousel;

public class ProductSummary {
    private Brand brand;
    private int count;

    public int getCount() {
        return count;
    }

    public String getBrandName() {
        return brand == null ? "" : brand.getName();
    }
}
