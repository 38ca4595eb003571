/*
 * Countdown on StartUpActivity's skip label that leaves for the main screen before the full time
 * runs out.
 */
package com.lorrora.android.qushop.ui.activity;

import android.os.CountDownTimer;
import android.view.View;

class StartUpCountDownTimer extends CountDownTimer {
    final StartUpActivity activity;

    StartUpCountDownTimer(StartUpActivity startUpActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = startUpActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.activity.jumpText.setVisibility(View.VISIBLE);
        // Seconds are truncated by integer division, so 4500 ms left shows 4.
        this.activity.jumpText.setText("跳过 " + Integer.toString((int) (millisUntilFinished / 1000)));
        // At 2000 ms or less the timer cancels itself and jumps. For example, a tick at 1999 ms
        // first shows 1 and then leaves.
        if (millisUntilFinished <= 2000) {
            cancel();
            this.activity.jumpToMain();
        }
    }

    @Override
    public void onFinish() {
    }
}
