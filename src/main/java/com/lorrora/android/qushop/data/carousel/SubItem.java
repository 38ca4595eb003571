package com.lorrora.android.qushop.data.carousel;

import android.text.TextUtils;

public class SubItem {
    /**
     * -1 until a position is assigned; the string fields may be null.
     */
    protected int position = -1;

    String icon;
    String subtitle;
    protected String name;

    public String getIcon() {
        return icon;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean hasName() {
        return !TextUtils.isEmpty(getSubtitle());
    }

    public String getName() {
        return name;
    }
}
