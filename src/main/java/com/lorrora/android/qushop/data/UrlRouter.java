/*
 * Opens app urls through UrlJumper, optionally adding query parameters first. Static callers pass
 * a url and a map directly. A subclass supplies getUrl and can override getParams, which returns
 * null by default, and openDefault combines the two.
 */
package com.lorrora.android.qushop.data;

import android.content.Context;
import android.net.Uri;

import com.lorrora.android.qushop.ui.UrlJumper;

import java.util.Map;

/**
 * url路由
 */
public abstract class UrlRouter {
    public abstract String getUrl();

    public static void open(Context context, String url) {
        openWithParams(context, url, null);
    }

    /**
     * The params go into the url's query, where its target reads them.
     */
    public static void openWithParams(Context context, String url, Map<String, String> params) {
        // When params or url is null, the url goes to UrlJumper as it was given.
        if (params != null && url != null) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
            url = builder.build().toString();
        }
        UrlJumper.openUrl(context, url);
    }

    public void openDefault(Context context) {
        openWithParams(context, getUrl(), getParams());
    }

    /**
     * The default of null makes openDefault open getUrl() with no extra query.
     */
    public Map<String, String> getParams() {
        return null;
    }
}
