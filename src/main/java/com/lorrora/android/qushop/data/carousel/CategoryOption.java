/*
 * Selectable option with value, label, id and a link back to its CategoryGroup; isAll is true only
 * for the "全部" label that CategoryGroup.addAllOption assigns.
 */
package com.lorrora.android.qushop.data.carousel;

import java.io.Serializable;

public class CategoryOption implements Serializable {
    public String value;
    public CategoryGroup parent;
    public String label;
    public String id;

    public CategoryGroup getParent() {
        return parent;
    }

    public void setParent(CategoryGroup parent) {
        this.parent = parent;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public String getId() {
        return id;
    }

    public boolean isAll() {
        return "全部".equals(label);
    }
}
