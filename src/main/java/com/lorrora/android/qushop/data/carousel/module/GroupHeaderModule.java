/*
 * A header view module of type 15 that reads the group name, picture, link and link name from a
 * string map. A missing key yields null, and the module is always valid.
 */
package com.lorrora.android.qushop.data.carousel.module;

import java.util.Map;

public class GroupHeaderModule implements ViewModule {
    Map<String, String> values;

    /**
     * The map is stored without copying, and GroupOneModule hands the same map to an
     * ActionLinkModule as well.
     */
    public GroupHeaderModule(Map<String, String> values) {
        this.values = values;
    }

    @Override
    public int getViewType() {
        return 15;
    }

    public String getGroupName() {
        return values.get("group_name");
    }

    public String getGroupPic() {
        return values.get("group_pic");
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public String getLink() {
        return values.get("link");
    }

    public String getLinkName() {
        return values.get("link_name");
    }
}
