/*
 * Config payload with tab list, push key, tab bar color, home-page ad and a tabs flag.
 */
package com.lorrora.android.qushop.data.carousel;

import java.io.Serializable;
import java.util.List;

/**
 * The entity class for Interface API.
 *
 */
public class ConfigData implements Serializable {

    private List<Tab> tabs;

    public String pushKey;
    public String tabbarColor;
    public HomepageAd ad;
    private boolean tabsEnabled;

    public List<Tab> getTabs() {
        // Each call writes the current tabbarColor into every tab, so Tab.getCount parses that
        // color; a null list is returned as it is.
        if (tabs != null) {
            for (Tab tab : tabs) {
                tab.setColorHex(tabbarColor);
            }
        }
        return tabs;
    }

    public boolean isTabsEnabled() {
        return tabsEnabled;
    }

    @Override
    public String toString() {
        return "Data{" +
                "list=" + tabs +
                ", pushkey='" + pushKey + '\'' +
                ", tabbar_color='" + tabbarColor + '\'' +
                ", ad=" + ad +
                '}';
    }
}
