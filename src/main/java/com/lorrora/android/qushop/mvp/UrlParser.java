/*
 * Single-method parser contract that UrlParsePresenter implements for share URLs.
 */
package com.lorrora.android.qushop.mvp;

public interface UrlParser {
    void parse(String data);
}
