package com.lorrora.android.qushop.nmvp.sharing;

import com.lorrora.android.qushop.mvp.model.ShareInfo;

/**
 * onShareInfo is invoked only once a ShareInfo has been built successfully, onShareError otherwise.
 */
public interface ShareCallback {
    void onShareInfo(ShareInfo info);

    void onShareError(Exception e);
}
