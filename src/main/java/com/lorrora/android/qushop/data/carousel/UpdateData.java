/*
 * Update payload of force flag, version and download URL, read by UpdateInfo.
 */
package com.lorrora.android.qushop.data.carousel;

import java.io.Serializable;

public class UpdateData implements Serializable {
    int forceFlag;
    String version;
    String url;
}
