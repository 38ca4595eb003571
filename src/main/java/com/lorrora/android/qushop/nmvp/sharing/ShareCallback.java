package com.lorrora.android.qushop.nmvp.sharing;

import com.lorrora.android.qushop.mvp.share.ShareInfo;

/**
 * Invoked only once a ShareInfo has been built successfully.
 */
public interface ShareCallback {
    void onShareInfo(ShareInfo info);
}
