/*
 * Runs the supermarket tab: a left section list, a pinned-header product list, an address bar, a
 * notice, a cart badge, and a web view that takes the place of the shop content when loadUrl opens
 * a page. Cart state is the static pair itemCounts and totalCount. loadCartCounts fills it from
 * CacheStore on page selection and on a shop update, addItemCount changes it for quantity
 * callbacks, and onHiddenChanged and onStop write the map back. Taps, list clicks and refreshes
 * arrive through small helper classes that keep this fragment and reach its package-private
 * members. onCreateView must run before the click, badge and visibility methods, which read the
 * views it looks up.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrora.android.qushop.QfqApplication;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.GoodsSku;
import com.lorrora.android.qushop.data.ProductDetailResponse;
import com.lorrora.android.qushop.data.SkuGroup;
import com.lorrora.android.qushop.data.SuffixSection;
import com.lorrora.android.qushop.init.AppConstants;
import com.lorrora.android.qushop.ui.activity.BaseActivity;
import com.lorrora.android.qushop.ui.supermarket.ProductGroupAdapter;
import com.lorrora.android.qushop.ui.supermarket.ProductGroupItemViewHolder;
import com.lorrora.android.qushop.ui.supermarket.ProductSectionAdapter;
import com.lorrora.android.qushop.ui.supermarket.QuantityListener;
import com.lorrora.android.qushop.ui.view.BannerLayout;
import com.lorrora.android.qushop.ui.view.BaseFragment;
import com.lorrora.android.qushop.ui.view.CustomProgressDialogView;
import com.lorrora.android.qushop.ui.view.CustomWebView;
import com.lorrora.android.qushop.ui.view.IndexListener;
import com.lorrora.android.qushop.ui.view.InfoDialogBuilder;
import com.lorrora.android.qushop.ui.view.MultiSwipeRefreshLayout;
import com.lorrora.android.qushop.ui.view.PinnedHeaderListView;
import com.lorrora.android.qushop.ui.view.LoadingDialog;
import com.lorrora.android.qushop.ui.view.QuantityDialogBuilder;
import com.lorrora.android.qushop.ui.view.SupermarketNoticeLayout;
import com.lorrora.android.qushop.ui.view.TopTitleLayout;
import com.lorrora.android.qushop.util.CacheStore;
import com.lorrora.android.qushop.util.LocationManager;
import com.lorrora.android.qushop.ui.UrlJumper;

import java.util.HashMap;
import java.util.Map;

/**
 * 超市fragment
 */
public class SupermarketFragment extends BaseFragment implements View.OnClickListener, QuantityListener, IndexListener {

    /**
     * Full-screen transparent layer on the window's decor view that carries the cart icon;
     * flyToCart replaces it with a new layer on each call.
     */
    private ViewGroup animationLayer;
    private TopTitleLayout titleLayout;
    private TextView titleText; // 头部标题
    private View cartContainer;
    private TextView cartCountText; // 商品个数
    private View addressBar;
    private View errorView; // 报错页面
    private TextView addressText;
    private TextView cityText;
    private View locationIcon; // 位置图标
    CustomWebView webView;
    private View webContainer;
    private View bottomBar;
    private View bottomButton;
    private BannerLayout banner; // 顶部banner
    private View bannerContainer; // 顶部banner的container
    ListView listView; // 左侧列表
    /**
     * Package-private because ScrollToPositionRunnable scrolls it and SupermarketRefreshListener
     * checks whether it is shown.
     */
    PinnedHeaderListView pinnedListView; // 商品列表
    private SupermarketNoticeLayout noticeLayout; // 警告
    /**
     * Filled by ButterKnife.bind in onCreateView from refresh_widget; it is null before that and
     * after unbind.
     */
    @Bind(R.id.refresh_widget)
    MultiSwipeRefreshLayout swipeRefreshLayout;

    private ProductSectionAdapter headerAdapter;
    /**
     * onUpdate compares against it: the saved cart is overwritten with null only when it holds
     * more than one entry and its first entry differs from the new shop id.
     */
    private String[] lastShopIds;
    ProductGroupAdapter itemAdapter;
    // 中间列表的数据
    ProductDetailResponse dataHolder;
    /**
     * The bottom button and the address bar request a location only when this is non-null and
     * enabled; openLocationPage also needs its suffix.
     */
    private SuffixSection loginState;

    /**
     * Cart total read from CacheStore by loadCartCounts and then moved by each addItemCount
     * change; being static, it is shared by all instances.
     */
    private static int totalCount;

    /**
     * Built with no looper argument, so it posts to the thread that creates the fragment;
     * onIndexSelected queues tab scrolls on it.
     */
    Handler handler = new SupermarketHandler(this);
    private boolean webLoaded = false;

    int pendingIndex = -1;

    /**
     * Per-item quantities keyed by item id and replaced wholesale by loadCartCounts; getItemCount
     * and addItemCount need it loaded first.
     */
    private static HashMap<String, Integer> itemCounts;
    private Dialog progressDialog;

    private void clearPendingResults() {

    }

    private void onHeaderTapped() {

    }

    private void onRefreshTapped() {

    }

    /**
     * Reassigns both static values from the store, so any change not yet written by
     * onHiddenChanged or onStop is dropped.
     */
    private void loadCartCounts() {
        itemCounts = CacheStore.getInstance(this.getActivity()).loadCart();
        totalCount = CacheStore.getInstance(this.getActivity()).getCartTotal();
    }

    void refreshItems(boolean remote) {

    }

    /**
     * Redraws the badge from totalCount and, once headerAdapter exists, asks it to rebind its
     * rows; it is called after cart changes.
     */
    final void refreshCartBadge() {
        setCartBadge(totalCount);
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
    }

    private void showDeliveryDialog() {
        final InfoDialogBuilder builder = new InfoDialogBuilder(this.getActivity());
        builder.create(dataHolder.getDetail().getDelivery(), R.style.SupermarketDialog).show();
    }

    /**
     * Installs a default WebViewClient, so pages the web view navigates to load inside it; a null
     * webView is skipped.
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void initWebView() {
        if (webView != null) {
            webView.setWebViewClient(new WebViewClient());
        }
    }

    /**
     * Adds a new full-size transparent LinearLayout as the last child of the decor view and
     * returns it, so the flying icon draws above the page. Each call adds another layer.
     */
    private ViewGroup createAnimationLayer() {
        ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView();
        LinearLayout animLayer = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayer.setLayoutParams(layoutParams);
        animLayer.setId(Integer.MAX_VALUE);
        animLayer.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayer);
        return animLayer;
    }

    /**
     * Builds the map address from the login suffix applied to the base URL, then opens it in the
     * web view. For example, longitude 120.1 and latitude 30.2 append
     * "?longitude=120.1&latitude=30.2". With no login state or suffix, nothing happens.
     */
    void openLocationPage(double longitude, double latitude) {
        if (loginState != null && loginState.getSuffix() != null) {
            StringBuffer mapUrl = new StringBuffer(loginState.getSuffix().appendSuffix(AppConstants.getBaseUrl()));
            mapUrl.append("?").append("longitude=" + longitude)
                    .append("&")
                    .append("latitude=" + latitude);
            loadUrl(mapUrl.toString());
        }
    }

    void updateItemSelected(int location, boolean selected) {
        // Valid locations are the rows of the left list, 0 to itemAdapter.getCount() - 1. With a
        // count of 5, 0..4 pass.
        if (location < 0 || location >= itemAdapter.getCount()) {
            return;
        }
        // Updates the model first so the row is right when it is next rebound, then rebinds it
        // only if it is on screen.
        SkuGroup changed = itemAdapter.getProductGroup(location);
        changed.setSelected(selected);
        int visFirst = listView.getFirstVisiblePosition();
        // Children cover only visible rows, so the position is shifted by the first visible one.
        // With first visible 3, location 5 is child 2; an offscreen row gives null.
        View currentView = listView.getChildAt(location - visFirst);
        if (currentView != null) {
            ProductGroupItemViewHolder currentViewHolder = (ProductGroupItemViewHolder) currentView.getTag();
            if (currentViewHolder != null) {
                currentViewHolder.bind(changed);
            }
        }
    }

    /**
     * Changes made in the dialog return through CartCountCallback into the static counts and the
     * badge.
     */
    void showOptionDialog(boolean specialDelivery, GoodsSku sku) {
        new QuantityDialogBuilder(getActivity())
                .setListener(new CartCountCallback(this))
                .create(specialDelivery, sku, R.style.SupermarketDialog).show();
    }

    /**
     * Shows the badge only for a positive total; zero or below still sets the text but hides it. A
     * null view, as before onCreateView, is skipped.
     */
    private void setCartBadge(int totalCount) {
        if (cartCountText != null) {
            cartCountText.setVisibility(totalCount > 0 ? View.VISIBLE : View.INVISIBLE);
            cartCountText.setText(totalCount + "");
        }
    }

    /**
     * Animates a cart icon from the tap point to the badge's on-screen position. When the flight
     * ends, SupermarketFadeListener takes over.
     */
    private void flyToCart(View clickedView, int startX, int startY, String itemId, int buyCount) {
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView imgView = new ImageView(this.getActivity());
        imgView.setImageResource(R.drawable.supermarket_cart_fly);
        imgView.setLayoutParams(params);
        animationLayer = createAnimationLayer();
        animationLayer.addView(imgView);

        int[] cartPair = new int[2];
        cartCountText.getLocationOnScreen(cartPair);
        int endX = cartPair[0];
        int endY = cartPair[1];

        // The scale pivot is the centre of a button-sized square at the start point. For example,
        // with a 40 px button at (100, 500), the icon grows from (120, 520).
        int imgSize = getActivity().getResources().getDimensionPixelOffset(R.dimen.supermarket_item_btn_size);
        int halfSize = imgSize / 2;

        ScaleAnimation scale = new ScaleAnimation(
                0.3f,
                1.0f,
                0.3f,
                1.0f,
                ScaleAnimation.ABSOLUTE,
                startX + halfSize,
                ScaleAnimation.ABSOLUTE,
                startY + halfSize);

        TranslateAnimation translateTotal = new TranslateAnimation(startX, endX, 0, 0);
        LinearInterpolator lerpLinear = new LinearInterpolator();
        translateTotal.setInterpolator(lerpLinear);
        translateTotal.setRepeatCount(0);
        translateTotal.setFillAfter(true);


        // The icon first rises three icon sizes while decelerating, then falls while accelerating;
        // the fall cancels the rise and lands on endY. For example, with startY 500, endY 80 and
        // size 40, it rises to 380, then the fall of 80 - 500 + 120 = -300 brings it to 80.
        TranslateAnimation translateY = new TranslateAnimation(0, 0, startY, startY - 3 * imgSize);
        DecelerateInterpolator lerpUp = new DecelerateInterpolator();
        translateY.setInterpolator(lerpUp);
        translateY.setRepeatCount(0);
        translateY.setDuration(80);
        translateY.setFillAfter(true);

        TranslateAnimation translateDown = new TranslateAnimation(0, 0, 0, endY - startY + 3 * imgSize);
        AccelerateInterpolator lerpDown = new AccelerateInterpolator();
        translateDown.setInterpolator(lerpDown);
        translateDown.setRepeatCount(0);
        translateDown.setStartOffset(80);
        translateDown.setFillAfter(true);

        // Passing false lets each child keep its own interpolator; the set's fillAfter false means
        // the final transform is not held after the flight.
        AnimationSet flightSet = new AnimationSet(false);
        flightSet.setFillAfter(false);
        flightSet.addAnimation(translateY);
        flightSet.addAnimation(translateDown);
        flightSet.addAnimation(translateTotal);
        flightSet.addAnimation(scale);
        flightSet.setDuration(300);
        // When the flight ends, SupermarketFadeListener receives the image, item id, count and
        // clicked view.
        flightSet.setAnimationListener(new SupermarketFadeListener(this, imgView, itemId, buyCount, clickedView));
        imgView.startAnimation(flightSet);
    }

    /**
     * Always hides the error view. When showing, the badge is first made visible, then
     * setCartBadge hides it again if totalCount is not positive.
     */
    private void setContentVisible(boolean show) {
        errorView.setVisibility(View.INVISIBLE);
        addressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        banner.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        bannerContainer.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        cartContainer.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        cartCountText.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        noticeLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        if (show) {
            setCartBadge(totalCount);
        }
    }

    private void showWebView(boolean shown) {
        titleText.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        webView.setVisibility(!shown ? View.INVISIBLE : View.VISIBLE);
        errorView.setVisibility(View.INVISIBLE);
    }

    /**
     * Applies a signed change to one item and to the total, and an unknown id starts from 0. For
     * example, with item "a" at 2, a change of -1 leaves 1 and lowers totalCount by 1.
     */
    static void addItemCount(String id, int change) {
        int currentItemCount = getItemCount(id);
        currentItemCount += change;
        totalCount += change;

        // 相应的产品数量增加到全局数量
        itemCounts.put(id, currentItemCount);
    }

    /**
     * Absent ids count as 0; itemCounts must be loaded, since it is read directly.
     */
    public static int getItemCount(String itemId) {
        if (itemCounts.containsKey(itemId)) {
            return itemCounts.get(itemId);
        } else {
            return 0;
        }
    }

    /**
     * Returns the web view's result when it has history to go back to; otherwise false leaves back
     * handling to the caller.
     */
    @Override
    public boolean onBackPressed() {
        if (webView.isShown() && webView.getWebView().canGoBack()) {
            return webView.clickGoBack();
        }
        return false;
    }

    /**
     * Counts are loaded before the badge redraw so that it reads the stored total.
     */
    @Override
    public void onPageSelected() {
        loadCartCounts();
        refreshCartBadge();
        onRefreshTapped();
        super.onPageSelected();
        hideKeyboard();
    }

    public void requestLocation() {
        LocationManager.getInstance(QfqApplication.getLocationClient()).requestLocation(new SupermarketMapListener(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_supermarket, null);
        ButterKnife.bind(this, contentView);
        titleLayout = (TopTitleLayout) contentView.findViewById(R.id.top_title_view);
        titleLayout.setContentLayout(R.layout.supermarket_title_content);
        titleText = (TextView) titleLayout.findViewById(R.id.top_title_text);
        addressBar = contentView.findViewById(R.id.address_layout);
        errorView = contentView.findViewById(R.id.error_view);
        errorView.setVisibility(View.INVISIBLE);
        addressText = (TextView) addressBar.findViewById(R.id.address_text);
        cityText = (TextView) addressBar.findViewById(R.id.suffix_text);
        locationIcon = addressBar.findViewById(R.id.left_icon);
        cartContainer = contentView.findViewById(R.id.cart_container);
        cartCountText = (TextView) contentView.findViewById(R.id.cart_count_text);
        webView = (CustomWebView) contentView.findViewById(R.id.other_content_webview);
        webContainer = contentView.findViewById(R.id.child_content_layout);
        bottomBar = contentView.findViewById(R.id.bottom_button);
        bottomButton = bottomBar.findViewById(R.id.action_button);
        bottomButton.setOnClickListener(this);
        banner = (BannerLayout) contentView.findViewById(R.id.supermarket_notice_text);
        bannerContainer = contentView.findViewById(R.id.notice_container);
        listView = (ListView) contentView.findViewById(R.id.product_header_list);
        // Adds empty space as tall as supermarket_menu_height below the last left-list row, drawn
        // in the page background colour.
        View listEndSpace = new View(getActivity());
        listEndSpace.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getActivity().getResources().getDimensionPixelOffset(R.dimen.supermarket_menu_height)));
        listView.addFooterView(listEndSpace);
        listEndSpace.setBackgroundResource(R.color.supermarket_bg);
        pinnedListView = (PinnedHeaderListView) contentView.findViewById(R.id.product_detail_list);
        noticeLayout = (SupermarketNoticeLayout) contentView.findViewById(R.id.supermarket_sale_notice_layout);

        initWebView();

        errorView.setOnClickListener(this);
        addressBar.setOnClickListener(this);
        cartContainer.setOnClickListener(this);
        webContainer.findViewById(R.id.page_reload).setOnClickListener(this);
        noticeLayout.setOnClickListener(this);
        pinnedListView.setOnPinnedHeaderListener(this);
        pinnedListView.setOnItemClickListener(new SupermarketItemClickListener(this));

        listView.setOnItemClickListener(new SupermarketSectionClickListener(this));

        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_color_1,
                R.color.swipe_color_2,
                R.color.swipe_color_3,
                R.color.swipe_color_4);
        // Names the web view and the product list as refresh targets, the same two cases
        // SupermarketRefreshListener handles.
        swipeRefreshLayout.setTargetViewIds(R.id.other_content_webview, R.id.product_detail_list);
        swipeRefreshLayout.setOnRefreshListener(new SupermarketRefreshListener(this));

        progressDialog = LoadingDialog.create(getActivity())
                .setProgressView(new CustomProgressDialogView(getActivity()))
                .setMessage("加载中");

        return contentView;
    }

    /**
     * Posting defers the scroll until after the current callback returns.
     */
    @Override
    public void onIndexSelected(final int index) {
        handler.post(new SupermarketTabScroller(this, index));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        clearPendingResults();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCartAdd(View clickedView, int x, int y, String itemId, int count) {
        flyToCart(clickedView, x, y, itemId, count);
    }

    @Override
    public void onQuantityChanged(String itemId, int count) {
        addItemCount(itemId, count);
        refreshCartBadge();
    }

    /**
     * Saves only on hiding; showing again does not reload counts, onPageSelected does that.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            CacheStore.getInstance(this.getActivity()).saveCart(itemCounts);
        }
    }

    /**
     * With no id, the update acts as a page selection. With one, as in "?id=12&building_id=3", the
     * cart is reloaded and redrawn, 12 and 3 are stored, and refreshItems runs with false.
     */
    @Override
    public void onUpdate(String urlString) {
        super.onUpdate(urlString);
        Map<String, String> urlProps = UrlJumper.parseQueryParams(urlString);
        String shopId;
        String buildingId;
        if (TextUtils.isEmpty(urlProps.get("id"))) {
            onPageSelected();
        } else {
            shopId = urlProps.get("id");
            buildingId = urlProps.get("building_id");
            if (lastShopIds != null && lastShopIds.length > 1 && !lastShopIds[0].equals(shopId)) {
                CacheStore.getInstance(this.getActivity()).saveCart(null);
            }
            loadCartCounts();
            refreshCartBadge();
            CacheStore.getInstance(this.getActivity()).saveLocation(shopId, buildingId);
            refreshItems(false);
        }
    }

    /**
     * Hides the bottom bar, web container and shop views, including the badge, before loading. An
     * empty url or a missing web view leaves the page as it is.
     */
    public void loadUrl(String url) {
        if (!TextUtils.isEmpty(url) && webView != null) {
            bottomBar.setVisibility(View.INVISIBLE);
            webContainer.setVisibility(View.INVISIBLE);
            showWebView(true);
            setContentVisible(false);
            webView.loadUrl(url);
            webLoaded = true;
        }
    }

    @Override
    public void onResume() {
       super.onResume();
       com.d.a.g.a(getActivity().getApplicationContext().getString(R.string.page_supermarket));
    }

    @Override
    public void onPause() {
        super.onPause();
        com.d.a.g.b(getActivity().getApplicationContext().getString(R.string.page_supermarket));
        if(getActivity() instanceof BaseActivity){
            ((BaseActivity)getActivity()).dismissLoadingDialog();
        }
    }

    @Override
    public void onStop() {
        CacheStore.getInstance(this.getActivity()).saveCart(itemCounts);
        super.onStop();
    }

    @Override
    public void onClick(View targetView) {
        // The bottom action button and the address bar both request a location only when
        // loginState exists and is enabled; a tap on the error view acts as a back press.
        switch (targetView.getId()) {
            case R.id.cart_container:
                onHeaderTapped();
                break;
            case R.id.error_view:
                onBackPressed();
                break;
            case R.id.supermarket_sale_notice_layout:
                showDeliveryDialog();
                break;
            case R.id.page_reload:
                onRefreshTapped();
                break;
            case R.id.action_button:
                if(loginState!=null&&loginState.isEnabled()){
                    requestLocation();
                }
                break;
            case R.id.address_layout:
                if(loginState!=null&&loginState.isEnabled()){
                    requestLocation();
                }
                break;
        }
    }

}
