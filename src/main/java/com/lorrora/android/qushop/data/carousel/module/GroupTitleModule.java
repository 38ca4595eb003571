package com.lorrora.android.qushop.data.carousel.module;

import java.util.Map;

/**
 * Group title; valid whenever the map exists, even with no group_name.
 */
public class GroupTitleModule implements ViewModule {
    Map<String, String> values;

    public GroupTitleModule(Map<String, String> values) {
        this.values = values;
    }

    @Override
    public int getViewType() {
        return 12;
    }

    public String getGroupName() {
        return values.get("group_name");
    }

    @Override
    public boolean isValid() {
        return values != null;
    }
}
