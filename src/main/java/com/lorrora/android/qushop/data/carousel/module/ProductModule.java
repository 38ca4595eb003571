/*
 * A product view module of type 3 that exposes one product map through the GoodsItem getters. It
 * builds its tag list once, in the constructor, from the map's allnum list. The map is kept by
 * reference, so later edits to it change what the getters return, though not the tags.
 */
package com.lorrora.android.qushop.data.carousel.module;

import com.lorrora.android.qushop.data.carousel.GoodsItem;
import com.lorrora.android.qushop.data.carousel.MapTagStyle;
import com.lorrora.android.qushop.data.carousel.TagStyle;

import upload.http.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductModule implements ViewModule, GoodsItem {

    List<TagStyle> tags = new ArrayList<>();
    Map<String, Object> attributes;

    public ProductModule(Map<String, Object> attributes) {
        this.attributes = attributes;
        // Each entry of allnum becomes a MapTagStyle; when allnum is missing, the tag list stays
        // empty.
        List<Map<String, String>> values = (List<Map<String, String>>) attributes.get("allnum");
        if (values != null) {
            for (Map<String, String> value : values) {
                TagStyle entity = new MapTagStyle(value);
                tags.add(entity);
            }
        }
    }

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public String getName() {
        return (String) attributes.get("wname");
    }

    @Override
    public String getTagIcon() {
        return (String) attributes.get("tag_icon");
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String getVendorPrice() {
        // String.valueOf gives the text "null" when the key is missing, and turns a Double such as
        // 1999 into "1999.0".
        return String.valueOf(attributes.get("vendor_price"));
    }

    @Override
    public String getPromotionPrice() {
        return String.valueOf(attributes.get("promotion_price"));
    }

    @Override
    public String getPerPay() {
        return String.valueOf(attributes.get("per_pay"));
    }

    @Override
    public String getMaxInstallmentMonths() {
        // Casts to Double and truncates, so 12.0 becomes "12". A missing key throws
        // NullPointerException, and any other number type throws ClassCastException.
        return String.valueOf(((Double) attributes.get("max_fenqi_month")).intValue());
    }

    @Override
    public String getStocks() {
        return MapUtils.getString(attributes, "stocks");
    }

    @Override
    public boolean isVendorPriceShown() {
        // Compares with the string "1", so a numeric value such as the Double 1.0 is not equal and
        // yields false.
        return "1".equals(attributes.get("isVendorPriceShow"));
    }

    @Override
    public String getButtonWords() {
        return (String) attributes.get("btn_words");
    }

    @Override
    public List<TagStyle> getTags() {
        return tags;
    }

    @Override
    public String getImage() {
        return (String) attributes.get("image");
    }

    @Override
    public String getUrl() {
        return (String) attributes.get("url");
    }
}
