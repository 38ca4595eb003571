package com.lorrora.android.qushop.ui;

import android.content.Context;

import com.lorrora.android.qushop.QfqApplication;

import dev.journey.base.session.SessionHelper;

public class LoginHelper {
    public static void onLoginSuccess(Context context) {
        loadUserData(context);
    }

    public static void resetSession(Context context, String cookie) {
        SessionHelper.reset();
    }

    public static void loadUserData(Context context) {
        ((QfqApplication) context.getApplicationContext()).startLocation();
    }

    public static void clearUserData(Context context) {
        ((QfqApplication) context.getApplicationContext()).clearSession();
    }

    public static void refreshCart(Context context) {
        ((QfqApplication) context.getApplicationContext()).fetchConfig();
    }
}
