/*
 * Read-only group of a title, a subtitle and a list of item strings.
 */
package com.lorrora.android.qushop.data;

import java.util.List;

public class ItemGroup {
    String title;
    String subtitle;
    List<String> items;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<String> getItems() {
        return items;
    }
}
