/*
 * Activity that on creation only sets the wx_activity_main layout and defines no other behavior.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.lorrora.android.qushop.R;

public class WXPayActivity extends Activity {
    private String payParam = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wx_activity_main);
    }
}
