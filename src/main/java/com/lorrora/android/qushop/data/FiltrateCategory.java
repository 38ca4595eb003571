/*
 * Filter category holding its selectable items and the index of the chosen one. addAllItem puts an
 * extra leading entry with id "-1", the same id FilterSelection starts with, and reset moves the
 * selection back to index 0.
 */
package com.lorrora.android.qushop.data;

import java.io.Serializable;
import java.util.ArrayList;

public class FiltrateCategory implements Serializable {
    public String id;
    public String name;
    public int selectedIndex;
    public ArrayList<FiltrateItem> filters;
    FiltrateResponse parent;

    /**
     * Does nothing when filters is null. Each call inserts another entry at index 0, so calling it
     * twice adds two such entries.
     */
    public void addAllItem() {
        if (filters != null) {
            FiltrateItem item = new FiltrateItem(parent);
            item.id = "-1";
            item.name = "全部";
            filters.add(0, item);
        }
    }

    /**
     * After addAllItem, index 0 is the inserted entry with id "-1".
     */
    public void reset() {
        selectedIndex = 0;
    }
}
