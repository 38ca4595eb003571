// Stand-in for Tencent XG push (com.tencent.android.tpush), which no registry serves. Registering
// gives the device a token of the stand-in's own (made once, kept in the app's preferences), answers
// the callback and, as XG does, reports the result to the app's push receiver as a broadcast.
// Without a network it fails with a code of its own (XGPushStandIn.ERROR_NETWORK).
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

public class XGPushManager {

    public static void registerPush(Context context, XGIOperateCallback callback) {
        registerPush(context, null, callback);
    }

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        // Without a network the push server can't be reached: the registration fails.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            callback.onFail(null, XGPushStandIn.ERROR_NETWORK, "network unavailable");
            context.sendBroadcast(XGPushStandIn.feedback(context, XGPushStandIn.TYPE_REGISTER)
                    .putExtra(XGPushStandIn.EXTRA_ERR_CODE, XGPushStandIn.ERROR_NETWORK)
                    .putExtra(XGPushStandIn.EXTRA_ACCOUNT, account));
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("xg_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        callback.onSuccess(token, 0);
        context.sendBroadcast(XGPushStandIn.feedback(context, XGPushStandIn.TYPE_REGISTER)
                .putExtra(XGPushStandIn.EXTRA_TOKEN, token)
                .putExtra(XGPushStandIn.EXTRA_ACCOUNT, account));
    }
}
