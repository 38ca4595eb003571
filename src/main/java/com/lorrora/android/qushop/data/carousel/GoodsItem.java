package com.lorrora.android.qushop.data.carousel;

import java.util.List;

/**
 * A goods card of the home page (a product of a group or of a sale section).
 */
public interface GoodsItem {

    String getName();

    String getTagIcon();

    String getVendorPrice();

    String getPromotionPrice();

    String getPerPay();

    String getMaxInstallmentMonths();

    String getStocks();

    boolean isVendorPriceShown();

    String getButtonWords();

    List<TagStyle> getTags();

    String getImage();

    String getUrl();
}
