/*
 * Turns a deep-link Uri into a verification screen launch. dispatch copies the Uri's query
 * parameters into params, then launchVerify serializes this whole object with Gson and passes it
 * to the target activity. The activity is started for a result with request code 101, so the
 * caller's onActivityResult must handle that code.
 */
package com.lorrora.android.qushop.data;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.lorrora.android.qushop.ui.activity.VerifyIdCardTmpActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import dev.journey.base.log.LogUtils;

public class FaceVerifyDispatcher {

    public Map<String, String> getParams() {
        return params;
    }

    private Map<String, String> params = new HashMap<String, String>();

    private void launchVerify(final Activity activity) {
        Intent intent = new Intent(activity, VerifyIdCardTmpActivity.class);
        // The Gson JSON of this object carries the params map, so params must be filled before
        // this call.
        intent.putExtra("KEY_FACEVERIFYDISPATCHER", new Gson().toJson(this));
        // Request code 101 is the value the calling activity receives back in onActivityResult.
        activity.startActivityForResult(intent, 101);
    }

    public void dispatch(final Activity activity, final Uri uri) {
        // Clearing first keeps parameters from an earlier dispatch out of this launch.
        params.clear();
        Set<String> set = uri.getQueryParameterNames();
        if (set != null) {
            for (String key : set) {
                // getQueryParameter returns the first value for a key, so a repeated key such as
                // ?a=1&a=2 stores only "1".
                params.put(key, uri.getQueryParameter(key));
            }
        }
        launchVerify(activity);
        LogUtils.log("FaceVerifyDispatcher", "dispatch uri=" + uri);
    }
}
