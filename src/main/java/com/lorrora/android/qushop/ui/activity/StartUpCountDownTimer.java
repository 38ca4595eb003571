package com.lorrora.android.qushop.ui.activity;

import android.os.CountDownTimer;
import android.view.View;

class StartUpCountDownTimer extends CountDownTimer {
    final StartUpActivity activity;

    StartUpCountDownTimer(StartUpActivity startUpActivity, long j, long j2) {
        super(j, j2);
        this.activity = startUpActivity;
    }

    @Override
    public void onTick(long j) {
        this.activity.jumpText.setVisibility(View.VISIBLE);
        this.activity.jumpText.setText("跳过 " + Integer.toString((int) (j / 1000)));
        // Navigation happens here once 2000 ms or less remain, so onFinish has nothing to do.
        if (j <= 2000) {
            cancel();
            this.activity.jumpToMain();
        }
    }

    @Override
    public void onFinish() {
    }
}
