/*
 * Static helpers that reach app-wide session, location and config actions. Each method except
 * resetSession casts the application context to QfqApplication, so callers must run inside that
 * application.
 */
package com.lorrora.android.qushop.ui;

import android.content.Context;

import com.lorrora.android.qushop.QfqApplication;

import dev.journey.base.session.SessionHelper;

public class LoginHelper {
    /**
     * After a login, only location start-up runs here.
     */
    public static void onLoginSuccess(Context context) {
        startLocation(context);
    }

    public static void resetSession(Context context, String url) {
        SessionHelper.reset();
    }

    /**
     * A non-QfqApplication application context throws ClassCastException.
     */
    public static void startLocation(Context context) {
        ((QfqApplication) context.getApplicationContext()).startLocation();
    }

    public static void clearUserData(Context context) {
        ((QfqApplication) context.getApplicationContext()).clearSession();
    }

    public static void fetchConfig(Context context) {
        ((QfqApplication) context.getApplicationContext()).fetchConfig();
    }
}
