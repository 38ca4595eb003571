/*
 * Registers the device with the XG push service. When an authorization id is present it is bound
 * as the account; otherwise the device registers without one. Each path logs its result through
 * its own callback.
 */
package com.lorrora.android.qushop.util;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.android.tpush.XGPushManager;

public class PushUtils {

    public static void register(Context context, String authorizationId) {
        if (context == null)
            return;
        // A null context returns early above. The application context is passed so the push SDK
        // does not hold a reference to an Activity.
        if (TextUtils.isEmpty(authorizationId)) {
            XGPushManager.registerPush(context.getApplicationContext(), new PushRegisterCallback(authorizationId));
        } else {
            XGPushManager.registerPush(context.getApplicationContext(), authorizationId, new PushKeyRegisterCallback(authorizationId));
        }
    }

}
