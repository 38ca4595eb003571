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
        return !TextUtils.isEmpty(getName());
    }

    public String getName() {
        return name;
    }

    /**
     * As pay info: position is the result code (0 = success), subtitle the order string and name
     * the message.
     */
    public boolean isSuccess() {
        return position == 0;
    }

    public String getOrderInfo() {
        return subtitle;
    }

    public String getMessage() {
        return name;
    }
}
