// Stand-in for Megvii's liveness screen (camera + liveness SDK). It has no camera and no face
// model, so it never sees a live face: it returns RESULT_OK with the JSON extra "result" whose
// "result" text reports that no face was found (never the app's verify_success text), and no
// images.
package com.megvii.livenesslib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject result = new JSONObject();
        try {
            result.put("result", "未检测到人脸");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Intent data = new Intent();
        data.putExtra("result", result.toString());
        setResult(RESULT_OK, data);
        finish();
    }
}
