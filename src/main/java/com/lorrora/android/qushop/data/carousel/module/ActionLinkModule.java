/*
 * A view module of type 5 that reads its link and link name from a string map it is given. It
 * always reports itself valid. The map is kept by reference, so later changes to the map show
 * through the getters.
 */
package com.lorrora.android.qushop.data.carousel.module;

import java.util.Map;

public class ActionLinkModule implements ViewModule {
    Map<String, String> values;

    public ActionLinkModule(Map<String, String> values) {
        this.values = values;
    }

    @Override
    public int getViewType() {
        return 5;
    }

    public String getLink() {
        return values.get("link");
    }

    public String getLinkName() {
        return values.get("link_name");
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
