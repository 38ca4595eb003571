/*
 * Defines how share data is loaded from a URL and how the ShareInfo that results is read back.
 */
package com.lorrora.android.qushop.nmvp.sharing;

import com.lorrora.android.qushop.mvp.model.ShareInfo;

public interface ShareModel {
    void loadShareInfo(String url, ShareCallback callback);
    ShareInfo getShareInfo();
}
