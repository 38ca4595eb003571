/*
 * Named group of SKUs with a selection flag. The flag starts false and changes only through
 * setSelected.
 */
package com.lorrora.android.qushop.data;

import java.util.ArrayList;

public class SkuGroup {
    private String title;
    private ArrayList<GoodsSku> items;
    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<GoodsSku> getItems() {
        return items;
    }
}
