/*
 * A module built by ItemListSpec whose view type comes from the key. It parses its entry into
 * timed rows and carries an optional ScrollMonitor host that is set after construction.
 */
package com.lorrora.android.qushop.data.carousel.module;

import com.lorrora.android.qushop.util.ScrollMonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemListModule extends BaseModule {

    public List<TimedDataRow> items;
    ScrollMonitor host;

    public ItemListModule(BaseSpec spec) {
        super(spec);
    }

    public void setHost(ScrollMonitor host) {
        this.host = host;
    }

    @Override
    protected void parseData(Map<String, Object> data) {
        items = new ArrayList<>();
        Object entry = data.get(key);
        // Accepts either a single map, which gives one row, or a list of maps, which gives one row
        // per map. Any other value, null included, leaves the list empty.
        if (entry instanceof Map<?, ?>) {
            Map<String, String> value = (Map<String, String>) entry;
            TimedDataRow entity = new TimedDataRow(value);
            items.add(entity);
        } else if (entry instanceof List<?>) {
            List<Map<String, String>> value = (List<Map<String, String>>) entry;
            for (Map<String, String> item : value) {
                TimedDataRow entity = new TimedDataRow(item);
                items.add(entity);
            }
        }
    }

    public List<TimedDataRow> getItems() {
        return items;
    }

    public ScrollMonitor getHost() {
        return host;
    }

    @Override
    public boolean isValid() {
        // parseData always creates items, so this returns true even when no rows were parsed.
        return items != null;
    }
}
