package com.lorrora.android.qushop.nmvp.sharing;

import com.lorrora.android.qushop.mvp.model.ShareInfo;

/**
 * Loads share data from a URL. getShareInfo returns the result of the latest load.
 */
public interface SharePresenter {
    void loadShareInfo(String url, ShareCallback callback);
    ShareInfo getShareInfo();
}
