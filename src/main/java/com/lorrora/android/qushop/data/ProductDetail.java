/*
 * Product detail bundling delivery info, SKU groups and a flat SKU list, with a check for one
 * delivery case.
 */
package com.lorrora.android.qushop.data;

import java.util.ArrayList;

public class ProductDetail {
    private DeliveryInfo delivery;
    private ArrayList<SkuGroup> groups;
    private ArrayList<GoodsSku> skus;

    public boolean isSpecialDelivery() {
        // True only when delivery is present and its title is exactly "10". The title must be
        // non-null when delivery exists.
        return delivery != null && delivery.getTitle().equals("10");
    }

    public ArrayList<SkuGroup> getGroups() {
        return groups;
    }

    public ArrayList<GoodsSku> getSkus() {
        return skus;
    }

    public DeliveryInfo getDelivery() {
        return delivery;
    }
}
