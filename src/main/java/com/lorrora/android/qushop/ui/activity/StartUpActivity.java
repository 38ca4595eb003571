/*
 * Splash screen that records a session id and app info, starts the config fetch and then runs a
 * five-second countdown before moving on. The countdown is a StartUpCountDownTimer with a
 * one-second interval, and tapping the jump text cancels it and opens MainActivity at once. Both
 * paths end in jumpToMain, which finishes the splash so back does not return to it, and onDestroy
 * cancels any running timer.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fraudmetrix.android.FMAgent;

import com.lorrora.android.qushop.QfqApplication;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.init.AppInfo;

public class StartUpActivity extends Activity {

    private ImageView splashImage;
    TextView jumpText;
    CountDownTimer countDownTimer;

    final void jumpToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack.
        finish();
    }

    protected void startCountDown() {
        // 5000 ms in total with a tick every 1000 ms, so about five ticks before the timer
        // finishes.
        countDownTimer = new StartUpCountDownTimer(this, 5000, 1000);
        countDownTimer.start();
    }

    @OnClick(R.id.jump_text)
    void clickJump() {
        // Cancelled first so a timer still running cannot call jumpToMain a second time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        jumpToMain();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_up_activity);
        AppInfo.sessionId = FMAgent.a(this);
        AppInfo.initAppInfo(getApplication());
        // Fetched while the splash counts down; MainActivity's tabs read the cached config.
        QfqApplication.from(this).fetchConfig();
        splashImage = (ImageView) findViewById(R.id.splash_image);
        splashImage.setVisibility(View.GONE);

        jumpText = (TextView) findViewById(R.id.jump_text);
        // jumpText is already found above; binding here only attaches the click handler for
        // clickJump.
        ButterKnife.bind(this);
        startCountDown();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it cannot open MainActivity after this activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
