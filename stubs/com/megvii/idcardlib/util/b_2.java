// Stand-in for Megvii's ID-card library utility (obfuscated com.megvii.idcardlib.util.b_2): the
// device id that the licence request is made for, a random UUID kept in the app's preferences.
package com.megvii.idcardlib.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class b_2 {

    public static String a(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("megvii_idcard", Context.MODE_PRIVATE);
        String uuid = preferences.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
