/*
 * ButterKnife binder for CustomWebViewActivity: it looks up the required progress_bar and webView
 * views in the source and casts them into the progressTextView and webview fields, and unbind sets
 * both fields back to null.
 */
package com.lorrora.android.qushop.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lorrora.android.qushop.R;

public class CustomWebViewActivity$$ViewBinder<T extends CustomWebViewActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, and the quoted field name is used in that
        // error message.
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressTextView'");
        target.progressTextView = finder.castView(view, R.id.progress_bar, "field 'progressTextView'");
        view = finder.findRequiredView(source, R.id.webView, "field 'webview'");
        target.webview = finder.castView(view, R.id.webView, "field 'webview'");
    }

    @Override public void unbind(T target) {
        target.progressTextView = null;
        target.webview = null;
    }
}
