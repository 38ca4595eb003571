// Stand-in for the fraudmetrix (FMAgent) device-risk SDK, which no registry serves. The real SDK
// returns a device token (black box) for risk checks; this plain stand-in makes one per
// installation, without any network.
package cn.fraudmetrix.android;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class FMAgent {
    private static final String PREFS = "fmagent";
    private static final String KEY_TOKEN = "token";

    private FMAgent() {
    }

    /**
     * Returns this device's token: made once, kept in the app's preferences.
     */
    public static String a(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
