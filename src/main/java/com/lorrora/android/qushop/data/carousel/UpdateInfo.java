/*
 * AppUpdateInfo backed by UpdateData: null data gives a null URL and version and no forced update;
 * the update is forced only when forceFlag is exactly 1, so 2 is not forced.
 */
package com.lorrora.android.qushop.data.carousel;

import dev.journey.apptoolkit.update.AppUpdateInfo;

public class UpdateInfo implements AppUpdateInfo {
    public UpdateData data;
    public int index = -1;

    @Override
    public String getDownloadUrl() {
        return data == null ? null : data.url;
    }

    @Override
    public boolean isForceUpdate() {
        return data != null && 1 == data.forceFlag;
    }

    @Override
    public String getVersion() {
        return data == null ? null : data.version;
    }
}
