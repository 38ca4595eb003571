/*
 * One purchasable variant of a product. Prices, stock, limit and availability are held as strings
 * and converted when read. A discount counts only when discountPrice parses to a number above
 * zero; in that case getPriceText shows the discount price and getDiscountText shows the regular
 * price.
 */
package com.lorrora.android.qushop.data;

import android.text.TextUtils;

import java.util.ArrayList;

public class GoodsSku {
    private String id;
    private String name;
    private String imageUrl;
    private String price;
    private String originalPrice;
    private String discountPrice;
    private String stock;
    private String availableFlag;
    private String limit;

    private ArrayList<PromoTag> tags;

    /**
     * Parse failures leave value at 0. So "12.5" counts as a discount, while "0", "-3", "abc", ""
     * and null do not.
     */
    private boolean hasDiscount() {
        double value = 0;
        if (!TextUtils.isEmpty(discountPrice)) {
            try {
                value = Double.parseDouble(discountPrice);
            } catch (Exception ignore) {
            }
        }
        return !TextUtils.isEmpty(discountPrice) && value > 0;
    }

    public ArrayList<PromoTag> getTags() {
        return tags;
    }

    /**
     * quantity is the only field with a setter; every other value is read-only here.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * A null, empty or non-numeric stock reads as 0, so callers cannot tell a missing value from
     * real zero stock. getLimit works the same way.
     */
    public int getStock() {
        try {
            return Integer.parseInt(stock);
        } catch (Exception e) {
            return 0;
        }
    }

    public int getLimit() {
        try {
            return Integer.parseInt(limit);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * With a discount this returns the regular price behind "￥"; without one it returns "", so the
     * caller can hide the field.
     */
    public String getDiscountText() {
        return hasDiscount() ? "￥" + price : "";
    }

    /**
     * For price "99" and discountPrice "79" this gives "￥79". If the discount price is "0" it
     * gives "￥99".
     */
    public String getPriceText() {
        return "￥" + ((hasDiscount() ? discountPrice : price));
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    private int quantity;

    public int getQuantity() {
        return quantity;
    }

    /**
     * Only the exact string "1" means available; a missing flag means unavailable.
     */
    public boolean isAvailable() {
        return "1".equals(availableFlag);
    }
}
