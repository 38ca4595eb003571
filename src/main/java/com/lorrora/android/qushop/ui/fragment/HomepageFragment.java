/*
 * Builds the home screen: a swipe-to-refresh list of modules, a top bar with category, scanner,
 * search and message buttons, a fading overlay, a floating ad and a splash popup. onCreateView
 * injects dependencies, binds views, wires listeners and calls loadData. loadData shows the
 * progress dialog and queues the home request with a HomepageSubscriber that holds this fragment.
 * The fragment also hands itself to its other listeners and callbacks, and its non-private methods
 * are the ones those helpers can call to fill the list, message button, search hint and ads.
 * goodsList, goodsAdapter and messageInfo are shared across these calls; the adapter and
 * recommendation loader are dropped with the view.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.d.a.g;
import com.google.gson.internal.LinkedTreeMap;
import com.lorrora.android.qushop.QfqApplication;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.data.HomepageAdStore;
import com.lorrora.android.qushop.data.api2.HomeApi;
import com.lorrora.android.qushop.data.carousel.FlaggedItem;
import com.lorrora.android.qushop.data.carousel.HomepageAd;
import com.lorrora.android.qushop.data.carousel.NamedLink;
import com.lorrora.android.qushop.data.carousel.module.GroupTitleModule;
import com.lorrora.android.qushop.data.carousel.module.HomeResponse;
import com.lorrora.android.qushop.data.carousel.module.ViewModule;
import com.lorrora.android.qushop.data.recommend.RecommendPresenter;
import com.lorrora.android.qushop.ui.activity.GoodsCateActivity;
import com.lorrora.android.qushop.ui.activity.MainActivity;
import com.lorrora.android.qushop.ui.activity.ScanActivity;
import com.lorrora.android.qushop.ui.activity.SearchActivity;
import com.lorrora.android.qushop.ui.supermarket.BannerAdapter;
import com.lorrora.android.qushop.ui.view.BaseFragment;
import com.lorrora.android.qushop.ui.view.CustomProgressDialogView;
import com.lorrora.android.qushop.ui.view.FloatAdImageView;
import com.lorrora.android.qushop.ui.view.GestureListener;
import com.lorrora.android.qushop.ui.view.LoadingDialog;
import com.lorrora.android.qushop.ui.view.SwipeRefreshHelper;
import com.lorrora.android.qushop.ui.view.ToastUtils;

import dev.journey.base.util.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomepageFragment extends BaseFragment implements View.OnClickListener, GestureListener {

    //======== Instance fields ========

    @Bind(R.id.homepage_listview)
    ListView homepageListview;

    /**
     * Receives this fragment as its swipe listener, and its refresh view's bottom edge is where
     * the top bar gets pinned in onScrollStart and handleTouch.
     */
    @Bind(R.id.swipe)
    SwipeRefreshHelper swipeRefreshLayout;

    @Bind(R.id.tv_top_left)
    TextView tvTopLeft;

    @Bind(R.id.tv_top_right)
    ImageButton tvTopRight;

    @Bind(R.id.tv_search)
    TextView tvSearch;

    @Bind(R.id.top_title_layout)
    View topTitleLayout;

    @Bind(R.id.top_title_bg_view)
    View topTitleBgView;

    @Bind(R.id.im_float_ad)
    FloatAdImageView imFloatAd;

    @Bind(R.id.tv_msg)
    RadioButton tvMsg;

    /**
     * Swaps visibility with swipeRefreshLayout: showLoadingView shows this and hides the list, and
     * showHomeResponse does the reverse.
     */
    View loadingView;

    /**
     * Created lazily by loadRecommendGoods and set back to null in onDestroyView, so each view
     * gets its own pager.
     */
    RecommendPresenter recommendLoader;

    /**
     * Built once per view in onCreateView, shown by every loadData call and dismissed in onPause.
     */
    Dialog progressDialog;

    /**
     * 当前页面位置
     */
    int firstVisibleItem = 0;

    /**
     * 当前ListView 有多少条数据
     */
    int totalItemCount = 0;

    /**
     * 当前可见的数据条数
     */
    int visibleItemCount = 0;

    /**
     * 渐显渐隐动画的View
     */
    View overlayView;

    /**
     * 搜索key
     */
    private String searchKey = null;

    /**
     * 消息入口的信息
     */
    private FlaggedItem messageInfo;

    /**
     * 产品分类的key
     */
    String goodsCateKey;

    /**
     * 请求推荐信息的参数
     */
    Map<String, String> requestParams = new HashMap<>();

    /**
     * 推荐标题是否已加入列表的标志
     */
    boolean recommendTitleAdded = false;

    /**
     * 首页模块列表的数据
     */
    List<ViewModule> goodsList = new ArrayList<>();

    /**
     * 首页列表的适配器
     */
    BannerAdapter goodsAdapter;

    /**
     * Never assigned in this class, so the inject call at the top of onCreateView must fill it
     * before loadData dereferences it.
     */
    HomeApi apiService;

    /**
     * Read only by showSplashIfNeeded, where while it is false a visible ad alone is enough to
     * show the splash.
     */
    boolean adShown = false;

    //======== Lifecycle related methods ========

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first: loadData, called at the end of this method, uses the injected
        // apiService.
        QfqApplication.from(getActivity()).getAppComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_homepage, null);
        // Has to precede the lines below, which all dereference bound fields; a missing view makes
        // this call throw instead.
        ButterKnife.bind(this, view);
        // Routes onScrollStart, onScrollEnd and handleTouch from the refresh layout to this
        // fragment.
        swipeRefreshLayout.setSwipeListener(this);
        homepageListview.setDividerHeight(0);
        // Looked up by hand rather than bound; clicking it scrolls the list to the top and fades
        // it out.
        overlayView = view.findViewById(R.id.overlay_view);
        overlayView.setOnClickListener(this);
        tvTopLeft.setOnClickListener(this);
        tvTopRight.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvMsg.setOnClickListener(this);
        homepageListview.setOnScrollListener(new HomepageScrollListener(this));

        loadingView = view.findViewById(R.id.l_loading);
        // The reload button sits inside the loading layout, and its click maps to loadData(true)
        // in onClick.
        loadingView.findViewById(R.id.btn_reload).setOnClickListener(this);

        // The dialog must exist before loadData below runs, because loadData shows it immediately.
        progressDialog = LoadingDialog.create(getActivity()).setProgressView(
                new CustomProgressDialogView(getActivity())).setMessage("加载中");

        //加载首页数据
        loadData(false);
        //设置下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new HomepageRefreshListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause pass the same homepage string, to g.a and g.b respectively.
        g.a(getActivity().getApplicationContext().getString(R.string.homepage));
    }

    @Override
    public void onPause() {
        super.onPause();
        g.b(getActivity().getApplicationContext().getString(R.string.homepage));
        // A request may still be in flight when the page is left, so a dialog still on screen is
        // dismissed here.
        if (progressDialog != null && progressDialog.isShowing()){
            DialogUtils.dismissDialog(getActivity(),progressDialog);
        }
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        hideKeyboard();
        // messageInfo is the same object handed to MainActivity.dispatchData, so its enabled flag
        // can change outside this fragment; this re-reads it into the button.
        updateMessageChecked();
    }

    @Override
    public void onDestroyView() {
        // The adapter exists only after the first home response, hence the null check. It is
        // cleared before super.onDestroyView(), and dropped with the list it served: a view
        // created again gets a new one, and the recommendations start again under their title.
        if (goodsAdapter != null) {
            goodsAdapter.clearItems();
            goodsAdapter = null;
            recommendLoader = null;
            recommendTitleAdded = false;
        }
        super.onDestroyView();
    }

    /**
     * 拉取推荐商品
     * 请求数据，构建推荐使用的请求模块对象
     */
    final void loadRecommendGoods() {
        // The same map is reused on every call, so this put simply overwrites the group_name
        // entry.
        requestParams.put("group_name","为您推荐");
        GroupTitleModule currentInfo = new GroupTitleModule(requestParams);
        //首次访问， 生成对象
        if (recommendLoader == null) {
            // Built only on the first call for a view; later calls reuse it, so each call fetches
            // the following page.
            recommendLoader = new RecommendPresenter(getActivity(), new HomepageDataCallback(this, currentInfo),
                    apiService);
        }
        //加载数据
        recommendLoader.loadNextPage();
    }

    final boolean hasReachedPageLimit() {
        // True once firstVisibleItem reaches 9. It starts at 0.
        return firstVisibleItem >= 9;
    }

    final void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
    }

    final void stopRefreshing() {
        // Stops the spinner only when one is running. The line after it then always re-enables the
        // scroll helper and banner auto-scroll that handleTouch turned off.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        setAdapterScrolling(true);
    }

    private void updateMessageChecked() {
        // Before setMessageInfo has supplied an item, the button's checked state is left as it is.
        if (messageInfo != null) {
            tvMsg.setChecked(messageInfo.isEnabled());
        }
    }

    private void onMessageClick() {
        if (messageInfo != null) {
            UrlRouter.open(getActivity(), messageInfo.getUrl());
            // Opening the link marks the message as read locally, on the object MainActivity also
            // holds.
            messageInfo.setEnabled(false);
            tvMsg.setChecked(false);
        }
    }

    private void openSearch() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        // searchKey comes from setSearchHint; when it is null or empty, SearchActivity starts
        // without the extra.
        if (!TextUtils.isEmpty(searchKey)) {
            intent.putExtra("recommend_search_key", searchKey);
        }
        startActivity(intent);
    }

    /**
     * 滚动到顶部
     */
    private void scrollToTopAndHideOverlay() {
        // setSelection jumps straight to the first row; the overlay then fades out over 300 ms.
        homepageListview.setSelection(0);
        fadeOutOverlay();
    }

    final void fadeInOverlay(){
        AnimatorSet set = new AnimatorSet();
        // The alpha animates from 0 to 1 over 300 ms, and FadeInAnimationListener receives this
        // fragment to act on the animation's events.
        set.playTogether(ObjectAnimator.ofFloat(overlayView, "alpha", 0,1));
        set.addListener(new FadeInAnimationListener(this));
        set.setDuration(300).start();
    }

    final void fadeOutOverlay(){
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(overlayView, "alpha", 1, 0));
        set.addListener(new HideOnAnimationEndListener(this));
        set.setDuration(300).start();
    }

    void showHomeResponse(HomeResponse response){
        // goodsList is the list object given to the adapter's constructor, so it is refilled in
        // place; the later notifyDataSetChanged then refreshes the existing adapter without
        // replacing it.
        goodsList.clear();
        goodsList.addAll(response.data.getModules());
        loadingView.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);

        // The first response after a view is created builds the adapter. onDestroyView nulls it,
        // so a recreated view gets a new one.
        if (goodsAdapter == null){
            goodsAdapter = new BannerAdapter(goodsList,getActivity());
            homepageListview.setAdapter(goodsAdapter);
        }else {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    void loadData(boolean noCache){
        // The dialog is shown before the request is queued. noCache=true (the reload button) uses
        // the no-cache call.
        DialogUtils.showDialog(getActivity(), progressDialog);
        (noCache ? apiService.getHomeNoCache("android") : apiService.getHome("android"))
                .enqueue(new HomepageSubscriber(this));
    }

    private void setAdapterScrolling(boolean enabled){
        // Does nothing before the first home response has created the adapter.
        if (goodsAdapter != null) {
            goodsAdapter.setScrollHelperEnabled(enabled);
            goodsAdapter.setBannersAutoScroll(enabled);
        }
    }

    @Override
    public void onScrollStart() {
        int bottom = swipeRefreshLayout.getRefreshView().getBottom();
        // offsetTopAndBottom takes a delta, so this moves the bar's top to the refresh view's
        // bottom. For example, a bottom of 120 and a top of 40 give an offset of 80, and the new
        // top is 120.
        topTitleLayout.offsetTopAndBottom(bottom - topTitleLayout.getTop());
    }

    @Override
    public void onScrollEnd() {
        setAdapterScrolling(true);
    }

    @Override
    public void handleTouch(MotionEvent event) {
        // A touch pauses banner auto-scroll and the scroll helper until onScrollEnd or
        // stopRefreshing turns them back on. The bar is then re-pinned as in onScrollStart.
        setAdapterScrolling(false);
        int bottom = swipeRefreshLayout.getRefreshView().getBottom();
        topTitleLayout.offsetTopAndBottom(bottom - topTitleLayout.getTop());
    }

    protected void showFloatAdFromMap(LinkedTreeMap<String,Object> adMap) {
        NamedLink floatAd = null;
        // The ad needs both an img and a link key. A null map, a missing key, or an empty value
        // after toString all hide the floating ad.
        if (adMap != null && adMap.containsKey("img") && adMap.containsKey("link")) {
            String img = adMap.get("img").toString();
            String link = adMap.get("link").toString();
            floatAd = new NamedLink(img, link);
        }
        if (floatAd != null && !TextUtils.isEmpty(floatAd.getName())
                && !TextUtils.isEmpty(floatAd.getUrl())) {
            showFloatAdImage(floatAd);
        } else {
            imFloatAd.setVisibility(View.GONE);
        }
    }

    protected void showSplashAd(HomepageAd splashAd) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The popup's image view is 288 x 385 dp.
        final int width = (int) (metrics.density * 288);
        // For example, at a density of 3.0 this gives 864 x 1155 pixels. The image is loaded at
        // that size and handed to HomepagePopupImageListener along with the ad.
        final int height = (int) (metrics.density * 385);

        Glide.with(this)
                .load(splashAd.getImageUrl())
                .listener(new HomepagePopupImageListener(this, splashAd))
                .into(width, height);
    }


    protected void showFloatAdImage(NamedLink floatAds) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The width is a fixed fraction of the screen width, and the height keeps a 34:45 ratio.
        // On a 1080-pixel-wide screen, that gives a width of 204 and a height of 204 / 34 * 45 =
        // 270.
        final int width = (int) (0.18888889f * metrics.widthPixels);
        final int height = (int) ((width / 34f) * 45);
        Glide.with(this)
                .load(floatAds.getName())
                .listener(new FloatAdLoadListener(this, width, height, metrics))
                .into(width, height);
        // The view is made visible and clickable before the image finishes loading;
        // FloatAdLoadListener gets the computed size and metrics.
        imFloatAd.setVisibility(View.VISIBLE);
        imFloatAd.setOnClickListener(new ItemClickListener(this,floatAds));
    }

    protected void setMessageInfo(FlaggedItem info) {
        if (info == null) {
            // A null hides the button but leaves any earlier messageInfo in place, so
            // onPageSelected and clicks still use that earlier item.
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
            messageInfo = info;
            // The cast requires the fragment to be hosted by MainActivity; under another activity
            // it throws ClassCastException.
            MainActivity activity = (MainActivity) getActivity();
            activity.dispatchData(messageInfo);
            tvMsg.setChecked(info.isEnabled());
        }
    }

    protected void showSplashIfNeeded(HomepageAd  ad){
        if (ad != null){
            // The splash shows either when nothing has been shown yet and the ad is visible, or
            // when HomepageAdStore has not saved this ad, its image URL is non-empty and it is
            // enabled. A null ad shows nothing.
            if ((!adShown && ad.isVisible())
                    || (!HomepageAdStore.isAdSaved(getActivity(), ad) && !TextUtils.isEmpty(ad.getImageUrl())
                    && !TextUtils.isEmpty(ad.getImageUrl()) && ad.isEnabled())){
                showSplashAd(ad);
            }
        }
    }

    protected void setSearchHint(String name) {
        //设置搜索框文字
        searchKey = name;
        // An empty name clears searchKey but leaves the old text in tvSearch, so openSearch then
        // sends no extra.
        if (!TextUtils.isEmpty(searchKey)) {
            tvSearch.setText(searchKey);
        }
    }

    //======== Implement Callback from OnClickListener ========

    @Override
    public void onClick(View v) {
        Intent intent;
        // Dispatches on the clicked view's id; every view given this listener in onCreateView has
        // a case here.
        switch (v.getId()) {
            case R.id.btn_reload:
                loadData(true);
                break;
            case R.id.tv_search:
                openSearch();
                break;
            case R.id.tv_top_right:
                // The toast appears before the scanner activity is started.
                ToastUtils.showToast(getActivity(), "正在打开摄像头，请稍候...");
                intent = new Intent(getActivity(), ScanActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_top_left:
                // A non-empty goodsCateKey is opened through UrlRouter; otherwise the fixed
                // category activity is started.
                if (!TextUtils.isEmpty(goodsCateKey)) {
                    UrlRouter.open(getActivity(), goodsCateKey);
                } else {
                    intent = new Intent(getActivity(), GoodsCateActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_msg:
                onMessageClick();
                break;
            case  R.id.overlay_view:
                scrollToTopAndHideOverlay();
        }
    }
}
