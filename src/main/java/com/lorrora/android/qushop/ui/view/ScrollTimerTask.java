/*
 * Timer task that sends an empty message to the given handler on every tick, so the scroll step
 * runs on the handler's thread and not on the Timer thread.
 */
package com.lorrora.android.qushop.ui.view;

import android.os.Handler;

import java.util.TimerTask;

class ScrollTimerTask extends TimerTask {
    final ScrollTimer scheduler;

    public ScrollTimerTask(ScrollTimer scheduler, Handler handler) {
        super();
        this.scheduler = scheduler;
        this.handler = handler;
    }

    private Handler handler;

    @Override
    public void run() {
        handler.obtainMessage().sendToTarget();
    }
}
