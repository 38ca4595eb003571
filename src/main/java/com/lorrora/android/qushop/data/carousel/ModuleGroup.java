/*
 * Holds an integer type, defaulting to -1, and a list of toggle items.
 */
package com.lorrora.android.qushop.data.carousel;

import com.lorrora.android.qushop.data.ToggleItem;

import java.util.List;

public class ModuleGroup {
    protected int type = -1;
    public List<ToggleItem> items;
}
