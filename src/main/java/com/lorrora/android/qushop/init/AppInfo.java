package com.lorrora.android.qushop.init;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import dev.journey.base.session.SessionHelper;

/**
 * Facts about the installed app and the device session.
 */
public class AppInfo {

    public static String versionName = "";

    /** Device token of the fraud-risk SDK, set at start-up. */
    public static String sessionId;

    public static void initAppInfo(Application application) {
        try {
            versionName = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(application);
        }
    }

    /**
     * Saves the cookies the WebView holds (e.g. after a login page) and lets the app's own HTTP
     * calls take them up again for the page's host.
     */
    public static void syncCookies(String url) {
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
        SessionHelper.reset();
    }
}
