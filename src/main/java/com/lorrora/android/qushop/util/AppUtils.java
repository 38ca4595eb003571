/*
 * Answers whether a package is installed by asking the PackageManager for its info.
 */
package com.lorrora.android.qushop.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * True when the package is installed on the device.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 ask for the basic info only. The call throws NameNotFoundException when the
            // package is absent, which becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
