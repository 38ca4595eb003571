/*
 * Flattens a groupOne map into an ordered list of view modules: a header, one product module per
 * product map, a divider, an action link and a second divider. bindGroupOne clears the input map
 * and its product list after building, so callers must not read them afterwards. The header and
 * the action link share one string map copied from the input.
 */
package com.lorrora.android.qushop.data.carousel.module;

import com.lorrora.android.qushop.data.homepage.DividerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupOneModule extends BaseGroup {

    public List<ViewModule> items;

    public GroupOneModule() {
        items = new ArrayList<>();
    }

    private void addProducts(List<Map<String, Object>> values, String wordsTemplate) {
        if (values != null) {
            for (Map<String, Object> value : values) {
                // Writes the group's button text into every product map, so getButtonWords returns
                // the same text for each product in the group.
                value.put("btn_words", wordsTemplate);
                ProductModule product = new ProductModule(value);
                items.add(product);
            }
        }
    }

    public List<ViewModule> getItems() {
        return items;
    }

    public void bindGroupOne(Map<String, Object> data) {
        Map<String, String> module = new HashMap<>();
        module.put("group_name", (String) data.get("group_name"));
        module.put("group_pic", (String) data.get("group_pic"));
        module.put("link", (String) data.get("link"));
        module.put("link_name", (String) data.get("link_name"));
        module.put("corner_pic_path", (String) data.get("corner_pic_path"));
        GroupHeaderModule header = new GroupHeaderModule(module);
        items.add(header);

        String wordsTemplate = (String) data.get("btn_words");
        List<Map<String, Object>> values = (List<Map<String, Object>>) data.get("products");
        addProducts(values, wordsTemplate);

        items.add(new DividerItem());

        ActionLinkModule link = new ActionLinkModule(module);
        items.add(link);

        items.add(new DividerItem());

        // This runs after the modules are built. Clearing the list removes only the list's
        // references, not the product maps themselves, so each ProductModule keeps its attributes.
        data.clear();
        if (values != null) {
            values.clear();
        }
    }
}
