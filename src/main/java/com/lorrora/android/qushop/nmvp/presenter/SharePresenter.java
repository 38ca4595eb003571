/*
 * Presenter contract for the share screen: launch and new intents, Weibo share results, and popup
 * button clicks.
 */
package com.lorrora.android.qushop.nmvp.presenter;

import android.content.Intent;
import android.view.View;

import com.sina.weibo.sdk.api.share.BaseResponse;

public interface SharePresenter extends View.OnClickListener {
    void handleIntent(Intent intent);
    void handleResponse(BaseResponse baseResponse);
    void handleNewIntent(Intent intent);
}
