/*
 * Turns a groupTwo map into a title module, then rows of two products side by side, each followed
 * by a divider, then a closing divider. It then clears the input map and its product list.
 */
package com.lorrora.android.qushop.data.carousel.module;

import com.lorrora.android.qushop.data.homepage.DividerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupTwoModule extends BaseGroup {

    public List<ViewModule> items;

    public GroupTwoModule() {
        items = new ArrayList<>();
    }

    private void addProductRows(List<Map<String, Object>> values) {
        if (values == null) return;
        // Pairs consecutive products. With 5 products, products 1 and 2 form one row, 3 and 4 form
        // another, and the fifth stays in pair and never becomes a row.
        ProductModule[] pair = new ProductModule[2];
        for (Map<String, Object> value : values) {
            ProductModule product = new ProductModule(value);
            if (pair[0] == null) pair[0] = product;
            else if (pair[1] == null) {
                pair[1] = product;
                ProductPairRowModule row = new ProductPairRowModule(pair);
                items.add(row);
                items.add(new DividerItem());
                // reset data
                pair = new ProductModule[2];
            }
        }
    }

    public List<ViewModule> getItems() {
        return items;
    }

    public void bindGroupTwo(Map<String, Object> data) {
        Map<String, String> bindings = new HashMap<>();
        bindings.put("group_name", (String) data.get("group_name"));
        GroupTitleModule header = new GroupTitleModule(bindings);
        items.add(header);

        List<Map<String, Object>> values = (List<Map<String, Object>>) data.get("products");
        addProductRows(values);

        items.add(new DividerItem());

        data.clear();
        if (values != null) {
            values.clear();
        }
    }
}
