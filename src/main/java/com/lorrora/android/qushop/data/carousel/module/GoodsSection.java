/*
 * Reads a goods section from the home page data under the inherited key and wraps each product map
 * as a GoodsItem. parseData must run before getItems or isValid are used.
 */
package com.lorrora.android.qushop.data.carousel.module;

import com.lorrora.android.qushop.data.carousel.GoodsItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Goods section of the "saleOperation" key: a title, a "more" link and a row of products,
 * {"title", "jump_name", "jump_link", "products": [product map, ...]}.
 */
public class GoodsSection extends BaseModule {
    public String title;
    public String jumpName;
    public String jumpLink;
    List<GoodsItem> items;

    public GoodsSection(BaseSpec spec) {
        super(spec);
    }

    @Override
    protected void parseData(Map<String, Object> data) {
        // Always a fresh list, so a missing section or "products" list leaves items empty rather
        // than null.
        items = new ArrayList<>();
        // Unchecked cast: a value under key that is not a map throws ClassCastException.
        Map<String, Object> section = (Map<String, Object>) data.get(key);
        if (section != null) {
            title = (String) section.get("title");
            jumpName = (String) section.get("jump_name");
            jumpLink = (String) section.get("jump_link");
            List<Map<String, Object>> values = (List<Map<String, Object>>) section.get("products");
            if (values != null) {
                for (Map<String, Object> value : values) {
                    items.add(new ProductModule(value));
                }
            }
        }
    }

    public List<GoodsItem> getItems() {
        return items;
    }

    @Override
    public boolean isValid() {
        // Example: "products" is absent or [], so items is empty and the section is not valid.
        return !items.isEmpty();
    }
}
