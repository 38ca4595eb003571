/*
 * Read-only accessors for an item's title, status, image URLs, prices, descriptions, and current
 * and maximum counts.
 */
package com.lorrora.android.qushop.ui.view;

public interface ItemInfo {

    String getTitle();

    int getStatus();

    String getImageUrl();

    String getImageUrlSmall();

    String getPrice();

    String getOriginalPrice();

    String getDesc();

    String getDescShort();

    int getCount();

    int getMaxCount();

}
