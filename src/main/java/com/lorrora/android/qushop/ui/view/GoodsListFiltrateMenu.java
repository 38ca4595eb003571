/*
 * A sliding filter panel with a price tab and a list tab, whose buttons, overlay and list rows all
 * report to this class's click handlers. show fills the price fields from the DataProvider and
 * slides the panel from the right screen edge to 0. Closing refreshes the provider and slides it
 * back out. Confirm passes the parsed price range to its listener, while a row in the other list
 * is passed on and closes the panel. Adapters should be set before the panel is shown, since their
 * item counts decide whether the mask view is shown for each tab.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lorrora.android.qushop.R;

public class GoodsListFiltrateMenu extends RelativeLayout
        implements View.OnClickListener, AdapterView.OnItemClickListener {
    private View maskView;
    private View closeButton;
    private View confirmButton;
    private View resetButton;
    private ListView listView;
    private FiltrateListView priceList;
    private View priceTab;
    private View listTab;
    View panel;
    /**
     * Item counts read when each adapter is set; they decide the mask visibility for their tab.
     */
    private boolean listHasData;
    private boolean priceListHasData;

    View filterOverlay;
    private ItemSelectedListener itemListener;

    public GoodsListFiltrateMenu(Context context) {
        this(context, null);
    }

    public GoodsListFiltrateMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsListFiltrateMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // context must be assigned before initViews, which inflates the layout with it.
        this.context = context;
        // Screen width in pixels is the off-screen X position the panel slides in from and out to.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        initViews();
    }

    /**
     * 显示侧边菜单
     * @param startX 移动起始位置
     * @param duration 移动动画时长
     */
    private void openPanel(float startX, long duration) {
        // Opening always switches to the price tab, so the price list and its mask state are
        // shown.
        showPriceTab();
        // The panel is placed at startX before animating, so it slides in from that position.
        panel.setTranslationX(startX);

        panel.animate().translationX(0f)
                .setDuration(duration)
                .setListener(new FiltrateMenuShowListener(this));
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_goods_filtrate_menu, this);
        panel = findViewById(R.id.filtrate_panel);
        filterOverlay = findViewById(R.id.filtrate_overlay);
        filterOverlay.setOnClickListener(this);

        priceTab = findViewById(R.id.price_tab_btn);
        priceTab.setOnClickListener(this);
        listTab = findViewById(R.id.list_tab_btn);
        listTab.setOnClickListener(this);

        priceList = (FiltrateListView) findViewById(R.id.list_price);
        listView = (ListView) findViewById(R.id.list_others);
        priceList.setOnItemClickListener(this);
        listView.setOnItemClickListener(this);

        closeButton = findViewById(R.id.close_btn);
        closeButton.setOnClickListener(this);
        confirmButton = findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(this);
        resetButton = findViewById(R.id.reset_btn);
        resetButton.setOnClickListener(this);
        maskView = findViewById(R.id.mask_view);
    }

    /**
     * 隐藏侧栏
     * @param endX 移动目标位置
     * @param duration 动画时长
     */
    private void closePanel(float endX, long duration) {
        panel.animate().translationX(endX).setDuration(duration)
                .setListener(new FiltrateMenuHideListener(this));
    }

    private void setMaskVisible(boolean visible) {
        maskView.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    private void showListTab() {
        priceTab.setSelected(false);
        listTab.setSelected(true);
        // The mask follows listHasData, which is only right once setListAdapter has run.
        setMaskVisible(listHasData);
        priceList.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    private void showPriceTab() {
        priceTab.setSelected(true);
        listTab.setSelected(false);
        setMaskVisible(priceListHasData);
        priceList.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    private void hidePanel() {
        // The provider is refreshed before the close animation starts, and this happens even when
        // screenWidth is 0 and nothing animates.
        if (dataProvider != null) dataProvider.refresh();
        // With a screen width of 0 the panel is not moved; an animDuration of 0 or below falls
        // back to 300 ms.
        if (screenWidth > 0)
            closePanel(screenWidth, animDuration > 0? animDuration : 300L);
    }

    private long animDuration;
    public void show() {
        priceTab.setSelected(true);
        listTab.setSelected(false);
        // Without a provider the price fields keep whatever text they had.
        if (dataProvider != null) priceList.setPriceRange(dataProvider.getData());

        if (screenWidth > 0)
            openPanel(screenWidth, animDuration > 0? animDuration : 300L);
    }

    public void setAnimDuration(long duration) {
        animDuration = duration;
    }

    public void setListAdapter(ListAdapter adapter) {
        // The adapter must be non-null; its count is read once here and not updated on later data
        // changes.
        listHasData = adapter.getCount() > 0;
        listView.setAdapter(adapter);
    }

    public void setItemListener(ItemSelectedListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setPriceItemListener(PriceItemListener priceItemListener) {
        this.priceItemListener = priceItemListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setResetListener(ResetListener resetListener) {
        this.resetListener = resetListener;
    }

    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    private Context context;
    private float screenWidth;
    private PriceItemListener priceItemListener;
    private ConfirmListener confirmListener;
    private ResetListener resetListener;
    private DataProvider dataProvider;

    /**
     * Hiding the list tab also switches the price tab to its single-tab background.
     */
    public void setTabEnabled(boolean enabled) {
        listTab.setVisibility(enabled ? View.VISIBLE : View.GONE);
        priceTab.setBackgroundResource(enabled?
                R.drawable.filtrate_tab_left_bg : R.drawable.filtrate_tab_left_single_bg);
    }

    public void setPriceAdapter(ListAdapter priceAdapter) {
        // Set the flag before the FiltrateListView gets the adapter, which also decides whether
        // the price row is shown.
        priceListHasData = priceAdapter.getCount() > 0;
        priceList.setAdapter(priceAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filtrate_overlay:
            case R.id.close_btn:
                hidePanel();
                break;
            case R.id.confirm_btn:
                // The range is read before hiding; getPriceRange may swap min and max in the
                // fields.
                if (confirmListener != null) confirmListener.onConfirm(priceList.getPriceRange());
                hidePanel();
                break;
            case R.id.reset_btn:
                // The fields are cleared to empty text, which getPriceRange later reads as 0.
                priceList.setPriceText("", "");
                if (resetListener != null) resetListener.onReset();
                break;
            case R.id.price_tab_btn:
                showPriceTab();
                break;
            case R.id.list_tab_btn:
                showListTab();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A price row click only notifies the listener and leaves the panel open.
        if (parent == priceList) {
            if (priceItemListener != null) priceItemListener.onPriceItemClick(parent, view, position, id);
        } else if (parent == listView) {
            if (itemListener != null) itemListener.onItemSelected(parent, view, position, id);
            // Selecting a row in the other list always closes the panel, even with no listener
            // set.
            hidePanel();
        }
    }
}
