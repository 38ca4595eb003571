/*
 * A carousel module for the carousel and banner keys. It turns its list of maps into image link
 * ads and then clears both the source map and the list.
 */
package com.lorrora.android.qushop.data.carousel.module;

import com.lorrora.android.qushop.data.carousel.ImageLinkAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductListModule extends BaseModule {
    protected List<ImageLinkAd> items;

    public ProductListModule(ProductListSpec spec) {
        super(spec);
    }

    @Override
    protected void parseData(Map<String, Object> data) {
        items = new ArrayList<>();
        List<Map<String, String>> values = (List<Map<String, String>>) data.get(key);
        if (values != null) {
            for (Map<String, String> value : values) {
                ImageLinkAd entity = new ImageLinkAd(value);
                items.add(entity);
            }
            // Clearing the bound map empties the whole section map in HomeData, so any later key
            // of that section finds no data.
            data.clear();
            values.clear();
        }
    }

    public List<ImageLinkAd> getItems() {
        return items;
    }

    @Override
    public boolean isValid() {
        return !items.isEmpty();
    }
}
