/*
 * Drives a bottom bar of exactly five tab slots from a BasePager. onFinishInflate collects each
 * slot's container, icon and label, plus a separate indicator image, by id, and tags the container
 * and indicator with the slot index. setPager selects tab 0 and binds each page's ExtendedItemInfo
 * to a slot, hiding any unused slots. A click on either view of a slot records the pager's current
 * page as lastIndex and selects the tapped index, then updateSelection repaints the selected state
 * and label colors.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.util.ImageUtils;

import java.util.ArrayList;

/**
 * 有5个tab的容器view=.=.限定...
 */
public class TabLayout extends FrameLayout implements View.OnClickListener {
    private ArrayList<BigIconImage> tabIcons = new ArrayList<BigIconImage>();
    private ArrayList<TextView> tabLabels = new ArrayList<TextView>();
    private ArrayList<View> tabContainers = new ArrayList<View>();
    private ArrayList<BigIconImage> indicatorIcons = new ArrayList<BigIconImage>();
    private int lastIndex;
    private int currentIndex;
    private BasePager pager;
    private View divider;
    /**
     * Density rounded to a whole number for image sizes; for example, 1.5 gives 2 and 2.75 gives
     * 3.
     */
    private int density;
    private DisplayMetrics displayMetrics;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        displayMetrics = getResources().getDisplayMetrics();
        density = (int) (displayMetrics.density + 0.5f);

    }

    /**
     * With a non-empty desc, the slot shows only its indicator image: a StateListDrawable loaded
     * from desc for the unselected state and from price for the selected one, falling back to
     * desc. It is 96 times the rounded density in pixels square, and the container is INVISIBLE so
     * it keeps its space. Otherwise the container shows the label from getImageUrl and a 24-unit
     * icon.
     */
    private void bindTab(int i, ExtendedItemInfo tabItem) {
        ImageView hotIcon = indicatorIcons.get(i);
        View container = tabContainers.get(i);

        hotIcon.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(tabItem.getDesc())) {
            container.setVisibility(View.INVISIBLE);
            hotIcon.setVisibility(View.VISIBLE);
            String url = tabItem.getDesc();
            String presUrl = tabItem.getPrice();
            if (TextUtils.isEmpty(presUrl)) presUrl = url;
            StateListDrawable drawable = new StateListDrawable();
            hotIcon.setImageDrawable(drawable);
            ImageUtils.loadImageState(getContext(), url, 0, -android.R.attr.state_selected, drawable, hotIcon, 96 * density, 96 * density);
            ImageUtils.loadImageState(getContext(), presUrl, 0, android.R.attr.state_selected, drawable, hotIcon, 96 * density, 96 * density);
        } else {
            container.setVisibility(View.VISIBLE);
            // 设置栏目文字
            hotIcon.setVisibility(View.INVISIBLE);
            final BigIconImage tabIcon = tabIcons.get(i);
            tabLabels.get(i).setText(tabItem.getImageUrl());
            StateListDrawable drawable = new StateListDrawable();
            // When both descShort and originalPrice are empty, the icon uses resource drawables
            // from getStatus and getMaxCount. Otherwise it loads images from those two URLs, also
            // passing the same resource ids.
            if (TextUtils.isEmpty(tabItem.getDescShort()) && TextUtils.isEmpty(tabItem.getOriginalPrice())) {
                tabIcon.setSelectedDrawable(getResources().getDrawable(tabItem.getMaxCount()));
                tabIcon.setNormalDrawable(getResources().getDrawable(
                        tabItem.getStatus()));
            } else {
                tabIcon.setImageDrawable(drawable);
                ImageUtils.loadImageState(getContext(), tabItem.getDescShort(), tabItem.getStatus(), -android.R.attr.state_selected, drawable, tabIcon, 24 * density, 24 * density);
                ImageUtils.loadImageState(getContext(), tabItem.getOriginalPrice(), tabItem.getMaxCount(), android.R.attr.state_selected, drawable, tabIcon, 24 * density, 24 * density);
            }
        }
    }

    /**
     * The pager must hold at least one page, because page 0 gives the divider color, and at most
     * five, because only five slots exist. Slots past the page count are set to GONE.
     */
    private void populateTabs() {
        if (null != pager) {
            //通常,使用第1个tab的颜色作为顶部tab间的分割线...:)
            int dividerColor = pager.getPage(0).getCount();
            divider.setBackgroundColor(dividerColor);

            final int tabCount = pager.getPageCount();
            for (int i = 0; i < tabCount; i++) {
                bindTab(i, pager.getPage(i));

            }
            if (tabCount < 5) {
                for (int i = tabCount; i < 5; i++) {
                    ImageView hotIcon = indicatorIcons.get(i);
                    View container = tabContainers.get(i);

                    hotIcon.setVisibility(View.GONE);
                    container.setVisibility(View.GONE);
                }
            }
        }
    }

    public void selectPagerIndex() {
        // Goes back to lastIndex, the page that was showing before the last tab click.
        currentIndex = lastIndex;
        pager.setCurrentPage(currentIndex);
        updateSelection();
    }

    public void selectTab(int index) {
        selectTabWithTitle(index, "");
    }

    public void selectTabWithTitle(int index, String title) {
        // Throws IllegalStateException when no pager is bound. The pager switches page before the
        // selection is redrawn.
        if (null == pager) throw new IllegalStateException("BasePager has not been bound.");
        currentIndex = index;
        pager.setPageWithTitle(index, title);
        updateSelection();
    }

    public void setPager(BasePager pg) {
        // Setting the same pager again does nothing; a new pager is reset to tab 0 before its tabs
        // are bound.
        if (pager != pg) {
            pager = pg;
            selectTab(0);
            populateTabs();
        }
    }

    public void updateSelection() {
        // All five slots are updated, including hidden ones; the selected label gets one fixed
        // color and the others another.
        for (int i = 0; i < 5; i++) {
            boolean selected = (currentIndex == i);
            tabContainers.get(i).setSelected(selected);
            indicatorIcons.get(i).setSelected(selected);
            tabLabels.get(i).setTextColor(selected ? 0xfff64335 : 0xff5f5f5f);
        }
    }

    public void handleTabClick(int index){
        selectTab(index);
    }

    @Override
    public void onClick(View view) {
        // The indicator ids fall through to the tab ids, so both views of a slot behave the same
        // way, using the index stored as their tag.
        switch (view.getId()) {
            case R.id.tab_indicator_1:
            case R.id.tab_indicator_2:
            case R.id.tab_indicator_3:
            case R.id.tab_indicator_4:
            case R.id.tab_indicator_5:


            case R.id.tab_1:
            case R.id.tab_2:
            case R.id.tab_3:
            case R.id.tab_4:
            case R.id.tab_5:
                lastIndex = pager.getCurrentPage();
                handleTabClick((Integer) view.getTag());
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        divider = findViewById(R.id.main_tab_divider);
        indicatorIcons.add((BigIconImage) findViewById(R.id.tab_indicator_1));
        indicatorIcons.add((BigIconImage) findViewById(R.id.tab_indicator_2));
        indicatorIcons.add((BigIconImage) findViewById(R.id.tab_indicator_3));
        indicatorIcons.add((BigIconImage) findViewById(R.id.tab_indicator_4));
        indicatorIcons.add((BigIconImage) findViewById(R.id.tab_indicator_5));
        tabContainers.add(findViewById(R.id.tab_1));
        tabContainers.add(findViewById(R.id.tab_2));
        tabContainers.add(findViewById(R.id.tab_3));
        tabContainers.add(findViewById(R.id.tab_4));
        tabContainers.add(findViewById(R.id.tab_5));
        // The tag holds the slot index that onClick reads; a missing view gets no tag or listener.
        for (int i = 0; i < 5; i++) {
            tabIcons.add((BigIconImage) tabContainers.get(i).findViewById(R.id.image));
            tabLabels.add((TextView) tabContainers.get(i).findViewById(R.id.text));
            View tab = tabContainers.get(i);
            if (tab != null) {
                tab.setTag(i);
                tab.setOnClickListener(this);
            }
            ImageView tabIndicator = indicatorIcons.get(i);
            if (tabIndicator != null) {
                tabIndicator.setTag(i);
                tabIndicator.setOnClickListener(this);
            }
        }

        divider.setBackgroundColor(0xfff7f7f7);
    }
}
