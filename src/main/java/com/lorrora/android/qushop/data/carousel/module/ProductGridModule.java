/*
 * A module for the four-cell and five-cell grid keys that turns its list of string maps into image
 * link ads. Its view type comes from the spec.
 */
package com.lorrora.android.qushop.data.carousel.module;

import com.lorrora.android.qushop.data.carousel.ImageLinkAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductGridModule extends BaseModule {

    public List<ImageLinkAd> items;

    public ProductGridModule(BaseSpec spec) {
        super(spec);
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    @Override
    protected void parseData(Map<String, Object> data) {
        items = new ArrayList<>();
        // Reads the payload under the module's own key from the shared section map.
        List<Map<String, String>> entries = (List<Map<String, String>>) data.get(key);
        for (Map<String, String> entry : entries) {
            ImageLinkAd entity = new ImageLinkAd(entry);
            items.add(entity);
        }
    }

    public List<ImageLinkAd> getItems() {
        return items;
    }

    @Override
    public boolean isValid() {
        // items is set in parseData, so this is true even for an empty list.
        return items != null;
    }
}
