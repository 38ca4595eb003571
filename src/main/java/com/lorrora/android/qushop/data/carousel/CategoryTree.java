/*
 * List of CategoryGroup with position starting at -1; addAllOptions runs addAllOption on each
 * group and skips a null list.
 */
package com.lorrora.android.qushop.data.carousel;

import java.util.List;

public class CategoryTree {
    protected int position = -1;
    public List<CategoryGroup> groups;

    public void addAllOptions() {
        if (groups != null) {
            for (CategoryGroup group : groups) {
                group.addAllOption();
            }
        }
    }
}
