/*
 * Builds the three pages behind the bottom tab bar. getTabs reads the cached CommonConfig. When
 * tabs are enabled there, it makes the home, BaiTiao and account-check pages with tab data from
 * the config; otherwise each tabItems entry becomes a TabWebFragment. Both paths give pages in the
 * same order, so page i matches tabItems[i].
 */
package com.lorrora.android.qushop.ui.fragment;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.init.AppConstants;
import com.lorrora.android.qushop.data.carousel.CommonConfig;
import com.lorrora.android.qushop.data.carousel.Tab;
import com.lorrora.android.qushop.ui.view.BaseFragment;
import com.lorrora.android.qushop.ui.view.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines the three bottom tabs and builds one page (web or native) per tab.
 */
public class TabFactory {
    /**
     * Built once when the class loads, so each URL is the one AppConstants returns at that time.
     */
    public static final Tab[] tabItems = new Tab[]{
            new Tab("优品", "", "", R.drawable.tab_home_off, R.drawable.tab_home_on, AppConstants.getHomeUrl()),
            new Tab("白条", "", "", R.drawable.tab_baitiao_off, R.drawable.tab_baitiao_on, AppConstants.getBaiTiaoUrl()),
            new Tab("我的", "", "", R.drawable.tab_settings_off, R.drawable.tab_settings_on, AppConstants.getAccountUrl()),
    };

    /**
     * Returns the three tabs in tabItems order: native pages when the cached server config enables
     * them, else web pages.
     */
    public static List<BaseFragment> getTabs(TabLayout tabLayout) {
        final CommonConfig wrapper = CommonConfig.readCachedConfig(tabLayout.getContext());
        List<BaseFragment> list = new ArrayList<>();
        // A missing cache, a config without data, or a disabled flag all fall back to the web
        // tabs.
        if (wrapper != null && wrapper.getData() != null && wrapper.getData().isTabsEnabled()) {
            list.addAll(createNativeTabs(tabLayout, wrapper.getData().getTabs()));
        } else {
            list.addAll(createTabs(tabLayout));
        }
        return list;
    }

    private static List<BaseFragment> createNativeTabs(TabLayout tabLayout, List<Tab> configTabs) {
        // The config's tabs, when it has all three, give the labels, icons and bar colour.
        Tab[] tabs = configTabs != null && configTabs.size() >= tabItems.length
                ? configTabs.toArray(new Tab[0]) : tabItems;
        TabWebCheckFragment accountPage = new TabWebCheckFragment();
        // The account page's url comes from the built-in tabItems[2], not from the config's tab.
        accountPage.url = tabItems[2].getImageUrlSmall();
        List<BaseFragment> list = new ArrayList<>();
        // Only the tab data varies; the page classes for the three positions are fixed.
        list.add(nativeTab(new HomepageFragment(), tabLayout, tabs[0]));
        list.add(nativeTab(new BaiTiaoFragment(), tabLayout, tabs[1]));
        list.add(nativeTab(accountPage, tabLayout, tabs[2]));
        return list;
    }

    private static BaseFragment nativeTab(BaseFragment page, TabLayout tabLayout, Tab tab) {
        page.setInfoProvider(tab);
        page.setTabLayout(tabLayout);
        return page;
    }

    private static List<BaseFragment> createTabs(TabLayout tabLayout) {
        List<BaseFragment> list = new ArrayList<>();
        // Each web page is made by TabWebFragment.newInstance with the tab bar and its tabItems
        // entry.
        list.add(TabWebFragment.newInstance(tabLayout, tabItems[0]));
        list.add(TabWebFragment.newInstance(tabLayout, tabItems[1]));
        list.add(TabWebFragment.newInstance(tabLayout, tabItems[2]));
        return list;
    }


}
