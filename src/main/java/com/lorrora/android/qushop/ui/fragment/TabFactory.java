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
 * Defines the three bottom tabs and builds one web fragment per tab.
 */
public class TabFactory {
    public static final Tab[] tabItems = new Tab[]{
            new Tab("优品", "", "", R.drawable.tab_home_off, R.drawable.tab_home_on, AppConstants.getHomeUrl()),
            new Tab("白条", "", "", R.drawable.tab_baitiao_off, R.drawable.tab_baitiao_on, AppConstants.getBaiTiaoUrl()),
            new Tab("我的", "", "", R.drawable.tab_settings_off, R.drawable.tab_settings_on, AppConstants.getApiHost()),
    };

    /**
     * Always returns the same three tabs, in tabItems order, whatever the cached config holds.
     */
    public static List<BaseFragment> getTabs(TabLayout tabLayout) {
        final CommonConfig wrapper = CommonConfig.readCachedConfig(tabLayout.getContext());
        List<BaseFragment> list = new ArrayList<>();
        list.addAll(createTabs(tabLayout));
        return list;
    }

    private static List<BaseFragment> createTabs(TabLayout tabLayout) {
        List<BaseFragment> list = new ArrayList<>();
        // List order follows tabItems indexes 0, 1, 2.
        list.add(TabWebFragment.newInstance(tabLayout, tabItems[0]));
        list.add(TabWebFragment.newInstance(tabLayout, tabItems[1]));
        list.add(TabWebFragment.newInstance(tabLayout, tabItems[2]));
        return list;
    }


}
