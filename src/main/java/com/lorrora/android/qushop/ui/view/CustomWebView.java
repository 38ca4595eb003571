/*
 * Wraps a WebView in a RelativeLayout, inflating a layout with or without a title TextView and
 * installing its own chrome and view clients. Callers load pages with loadUrl, or run page script
 * through refreshImage and callJavascript, which build javascript: URLs and load them. setTitle
 * updates the title view and the title listener together. clickGoBack first checks rootUrl for
 * go_root=1 and closes the host, then steps back in the WebView's history while popping
 * urlHistory, and otherwise hands back handling to the host Activity unless it is MainActivity.
 */
package com.lorrora.android.qushop.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.ui.SimpleStack;
import com.lorrora.android.qushop.ui.activity.MainActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class CustomWebView extends RelativeLayout {
    /**
     * Package-private, so other classes in this package can reach these two listeners directly.
     */
    WebProgressListener loadStateListener;
    WebPageListener contentCallback;
    protected boolean blockImages = false;
    protected WebSettings settings;
    protected LayoutInflater inflater;
    protected WebView webView;
    protected TextView titleView;
    protected WebTitleListener titleListener;
    protected String title;
    /**
     * clickGoBack pops this stack on each WebView back step, and the entry left on top becomes the
     * title.
     */
    protected SimpleStack<String> urlHistory = new SimpleStack<String>();
    protected boolean showTitleBar = true;

    public CustomWebView(Context context, boolean showTitleBar) {
        super(context);
        // showTitleBar must be set before initView, because it decides which layout is inflated.
        this.showTitleBar = showTitleBar;
        initView();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CustomWebView);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case R.styleable.CustomWebView_showTitleBar:
                    // Only showTitleBar is read; when the attribute is absent the field keeps its
                    // initial true.
                    showTitleBar = a.getBoolean(attr, true);
                    break;
                default:
                    break;
            }
        }
        a.recycle();
        initView();
    }

    /**
     * Builds "?k=v&k2=v2" from the map in its iteration order, URL-encoding each key and value as
     * UTF-8; for example {q: "a b"} gives "?q=a+b". Returns null for a null or empty map, and also
     * when encoding throws, because result is only assigned after the loop ends.
     */
    public static final String buildQuery(Map<String, String> params) {
        String result = null;
        if (params != null && !params.isEmpty()) {
            StringBuilder query = new StringBuilder();
            StringBuilder pairs = new StringBuilder();
            try {
                Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                query.append("?");
                while (true) {
                    if (!iterator.hasNext()) {
                        result = query.append(pairs.toString()).toString();
                        break;
                    }
                    Map.Entry<String, String> entry = iterator.next();
                    pairs.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    // The '&' is added only when another entry follows, so the query never ends
                    // with a separator.
                    if (iterator.hasNext()) {
                        pairs.append('&');
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private boolean isGoRoot(String url) {
        // Matches the text anywhere in the URL, not only as a whole query parameter.
        if (url != null && url.contains("go_root=1")) {
            return true;
        }
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initView() {
        inflater = LayoutInflater.from(getContext());
        if (showTitleBar) {
            inflater.inflate(R.layout.custom_webview_title, this);
            titleView = (TextView) findViewById(R.id.webViewTitle);
        } else {
            inflater.inflate(R.layout.custom_webview_notitle, this);
        }
        webView = (WebView) findViewById(R.id.webView);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // Network images always start blocked here; the setting is only applied on API 11 and
        // above.
        blockImages = true;
        settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 11) {
            settings.setBlockNetworkImage(blockImages);
        }
        webView.setWebChromeClient(new CustomWebChromeClient(this));
        webView.setWebViewClient(new CustomWebViewClient(this));
    }

    /**
     * Replaces the CustomWebViewClient installed by initView.
     */
    public void setWebViewClient(WebViewClient webViewClient) {
        webView.setWebViewClient(webViewClient);
    }

    public void setContentCallback(WebPageListener contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void setLoadStateListener(WebProgressListener listener) {
        loadStateListener = listener;
    }

    public void setTitleListener(WebTitleListener loadTitleListener) {
        this.titleListener = loadTitleListener;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void refreshImage(String url, String target) {
        // Both arguments are placed inside double quotes; url "a.png" and target "img1" give
        // javascript:refreshImageForAndroidCall("a.png","img1").
        String javascriptRefreshImage = "javascript:refreshImageForAndroidCall(\"" + url + "\",\""
                + target + "\")";
        webView.loadUrl(javascriptRefreshImage);
    }

    /**
     * 调用页面中的JavaScript函数,传入sso和手机号码(name未使用)
     *
     * @param functionName
     * @param sso
     * @param name
     * @param mobile       手机号码
     */
    public void callJavascript(String functionName, String sso, String name, String mobile) {
        // With functionName "f", sso "s" and mobile "123" this loads
        // javascript:f('s',{'mobile':'123'}); name is not used.
        String javascript = "javascript:" + functionName + "('" + sso + "',{'mobile':'" + mobile + "'})";
        webView.loadUrl(javascript);
    }

    public WebView getWebView() {
        return webView;
    }

    public void setTitle(String title) {
        // The title is stored even when there is no title view or listener.
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
        if (titleListener != null) {
            titleListener.onTitleReceived(title);
        }
    }

    /**
     * 点击关闭
     */
    public void clickClose() {
        // Finishes only when the context is an Activity other than MainActivity; in every other
        // case nothing happens.
        if (getContext() instanceof Activity && !(getContext() instanceof MainActivity)) {
            ((Activity) getContext()).finish();
        }
    }

    /**
     * Returns true when the go_root close path ran or the WebView stepped back, and false when
     * back handling went to the Activity or nothing was done.
     */
    public boolean clickGoBack() {
        boolean isBack = false;
        // This check runs before the history check, so a rootUrl containing go_root=1 closes the
        // page even when the WebView could still go back.
        if (isGoRoot(rootUrl)) {
            clickClose();
            return true;
        }
        if (webView.canGoBack()) {
            isBack = true;
            webView.goBack();
            // Pop then peek: the title becomes the entry below the one just removed.
            urlHistory.pop();
            setTitle(urlHistory.peek());
        } else if (getContext() instanceof Activity && !(getContext() instanceof MainActivity)) {
            ((Activity) getContext()).onBackPressed();
        }
        return isBack;
    }

    /**
     * While rootUrl is null, isGoRoot returns false and clickGoBack uses the normal history path.
     */
    protected String rootUrl = null;
}
