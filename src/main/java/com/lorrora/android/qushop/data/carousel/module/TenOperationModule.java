/*
 * A module for tenOperation, view type 24, that turns its list of maps into image link ads and
 * then clears the source map and the list.
 */
package com.lorrora.android.qushop.data.carousel.module;

import com.lorrora.android.qushop.data.carousel.ImageLinkAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TenOperationModule extends BaseModule {
    List<ImageLinkAd> items;

    public TenOperationModule(BaseSpec spec) {
        super(spec);
    }

    private void addItems(List<Map<String, String>> data) {
        if (data != null) {
            for (Map<String, String> value : data) {
                ImageLinkAd entity = new ImageLinkAd(value);
                items.add(entity);
            }
        }
    }

    @Override
    public int getViewType() {
        return 24;
    }

    @Override
    protected void parseData(Map<String, Object> data) {
        items = new ArrayList<>();
        List<Map<String, String>> values = (List<Map<String, String>>) data.get(key);
        addItems(values);
        // The bound section map is cleared even when the list was missing.
        data.clear();
        if (values != null) {
            values.clear();
        }
    }

    public List<ImageLinkAd> getItems() {
        return items;
    }

    @Override
    public boolean isValid() {
        // Valid only with exactly ten items, so 9 or 11 entries hide the module.
        return items.size() == 10;
    }
}
