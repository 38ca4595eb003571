/*
 * Copies every query parameter of a URI into a map, serializes this dispatcher to JSON with Gson,
 * and starts VerifyIdCardActivity with that JSON in the extra "KEY_ID_CARD_VERIFYDISPATCHER".
 */
package com.lorrora.android.qushop.data;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.lorrora.android.qushop.ui.activity.VerifyIdCardActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import dev.journey.base.log.LogUtils;

public class IdCardVerifyDispatcher {

    private Map<String, String> params = new HashMap<>();

    private void launchVerifyActivity(Activity activity) {
        Intent intent = new Intent(activity, VerifyIdCardActivity.class);
        // Gson serializes the params field, so the activity receives the query map as JSON.
        String json = new Gson().toJson(this);
        intent.putExtra("KEY_ID_CARD_VERIFYDISPATCHER", json);
        activity.startActivity(intent);
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void dispatch(Activity activity, Uri uri) {
        // Clearing first keeps keys from an earlier dispatch out of this launch.
        params.clear();
        Set<String> keys = uri.getQueryParameterNames();
        if (keys != null) {
            for (String key : keys) {
                // For a key repeated in the query, only its first value is kept.
                params.put(key, uri.getQueryParameter(key));
            }
        }

        launchVerifyActivity(activity);

        LogUtils.log("IdCardVerifyDispatcher", "dispatch uri=" + uri);
    }

}
