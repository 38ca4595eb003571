/*
 * View side of share-URL parsing: it gets the parser through onResult, then receives either a
 * ShareInfo or an exception.
 */
package com.lorrora.android.qushop.mvp;

import com.lorrora.android.qushop.mvp.callback.Callback;
import com.lorrora.android.qushop.mvp.model.ShareInfo;

public interface UrlParseView extends Callback<UrlParser> {
    void onSuccess(ShareInfo info);    //成功

    void onError(Exception e);            //失败
}
