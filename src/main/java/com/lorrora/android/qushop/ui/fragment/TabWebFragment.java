/*
 * Shows one tab's web page in a CustomWebView, with a title bar fed by page titles, a progress bar
 * fed by load progress, and swipe-to-refresh. newInstance takes the page address from the
 * ItemInfo, and onCreateView binds the views and wires the listeners. The first page selection
 * after the views exist installs the web client and loads the address; later selections only load
 * it again. onUpdate can append or replace a trailing city_id parameter on the stored address
 * before loading it.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.ui.view.BaseFragment;
import com.lorrora.android.qushop.ui.view.CustomWebView;
import com.lorrora.android.qushop.ui.view.ItemInfo;
import com.lorrora.android.qushop.ui.view.ProgressTextView;
import com.lorrora.android.qushop.ui.view.SwipeRefreshHelper;
import com.lorrora.android.qushop.ui.view.TabLayout;
import com.lorrora.android.qushop.ui.view.TopTitleLayout;
import com.lorrora.android.qushop.ui.view.WebProgressListener;
import com.lorrora.android.qushop.ui.view.WebTitleListener;

/**
 * Tab 使用的公用WebView页面
 * url需要在后面拼接城市信息
 */
public class TabWebFragment extends BaseFragment implements View.OnClickListener, WebProgressListener, WebTitleListener {

    private View contentView;
    @Bind(R.id.tab_webview)
    CustomWebView webview;
    @Bind(R.id.top_title_view)
    TopTitleLayout topTitleLayout;
    @Bind(R.id.refresh_widget)
    SwipeRefreshHelper swipeRefreshLayout;
    @Bind(R.id.progress_view)
    ProgressTextView progressTextView;

    /**
     * Starts empty, and loadUrl ignores an empty address, so nothing loads until newInstance sets
     * it.
     */
    protected String url = "";
    /**
     * Set once initWebView has installed the web client, so later selections skip setup and only
     * load url again.
     */
    private boolean webLoaded = false;

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void initWebView() {
        // contentView is set in onCreateView. A selection before that does nothing and leaves
        // webLoaded false, so setup is retried on the next selection.
        if (contentView != null) {
            webview.setWebViewClient(new TabWebViewClient(this));
            loadUrl(url);
            webLoaded = true;
        }
    }

    public static TabWebFragment newInstance(TabLayout container, ItemInfo itemInfo) {
        return newInstance(container, "", itemInfo);
    }

    /**
     * Sets the info provider and tab layout; in both factories the page address comes from
     * itemInfo.getImageUrlSmall().
     */
    public static TabWebFragment newInstance(TabLayout container, String url,
                                             ItemInfo itemInfo) {
        TabWebFragment customFragment = new TabWebFragment();
        customFragment.setInfoProvider(itemInfo);
        customFragment.setTabLayout(container);
        customFragment.url = itemInfo.getImageUrlSmall();
        return customFragment;
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        hideKeyboard();
        if (!webLoaded) {
            initWebView();
        } else {
            loadUrl(url);
        }
    }

    protected int getLayoutId(){
        return R.layout.fragment_tab_web;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        contentView = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, contentView);
        webview.setTitleListener(this);
        webview.setLoadStateListener(this);
        topTitleLayout.setTitle(getTitle());
        swipeRefreshLayout.setOnRefreshListener(new TabWebRefreshListener(this));
        // Only a page whose address contains this index path loads at creation; other tabs wait
        // for onPageSelected.
        if (url.contains("i/qushop/index?from=qushop")) {
            onPageSelected();
        }
        return contentView;
    }

    @Override
    public void onProgressUpdated(WebView view, int progress) {
        progressTextView.setProgress(progress);
        // At 100 or more the progress bar becomes fully transparent rather than hidden, and any
        // lower value makes it opaque again.
        if(progress >= 100) {
            progressTextView.setAlpha(0f);
        } else {
            progressTextView.setAlpha(1f);
        }
    }

    @Override
    public void onUpdate(String urlString) {
        super.onUpdate(urlString);
        if (TextUtils.isEmpty(urlString)) {
            onPageSelected();
        } else {
            String cityId = "";
            Uri uri = null;
            // A parse exception is printed and leaves uri null, so no city is read and the stored
            // url loads unchanged.
            try {
                uri = Uri.parse(urlString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (uri != null) {
                cityId = uri.getQueryParameter("city_id");
            }
            // url keeps the city, which replaces the one an earlier update appended. For example,
            // "a?x=1" becomes "a?x=1&city_id=3", and then "a?x=1&city_id=4".
            if (!TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(url)) {
                // Strips city_id only when it is the last parameter, together with the ? or &
                // before it. For example, "a?city_id=3" becomes "a", so the check below picks ?
                // again.
                url = url.replaceFirst("[?&]city_id=[^&]*$", "");
                StringBuilder sb = new StringBuilder(url);
                if (url.contains("?")) {
                    sb.append("&");
                } else {
                    sb.append("?");
                }
                sb.append("city_id").append("=").append(cityId);
                url = sb.toString();
            }
            loadUrl(url);
        }
    }

    public void loadUrl(String url) {
        // An empty or null address, or an unbound webview, is skipped without error.
        if (!TextUtils.isEmpty(url) && webview != null) {
            webview.loadUrl(url);
        }
    }

    @Override
    public void onTitleReceived(String title) {
        topTitleLayout.setTitle(title);
    }

    @Override
    public void onClick(View targetView) {
        targetView.getId();
    }
}
