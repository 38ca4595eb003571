package com.lorrora.android.qushop.ui.view;

import android.os.Handler;

import java.util.Timer;

class ScrollTimer {
    private Timer timer;
    private ScrollTimerTask task;

    final ScrollViewContainer scrollViewContainer;

    private Handler handler;

    /**
     * One Timer thread serves this object until cancel, and start makes a new one after it. Tasks
     * only post to the handler, whose thread does the work.
     */
    public ScrollTimer(ScrollViewContainer scrollViewContainer, Handler handler) {
        this.scrollViewContainer = scrollViewContainer;
        this.handler = handler;
        timer = new Timer();
    }

    public void stop() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    /**
     * Stops the task and ends the Timer thread, which would otherwise keep the container.
     */
    public void cancel() {
        stop();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * A cancelled TimerTask cannot be scheduled again, so a new one is made each time. The first
     * tick is immediate, then one every time ms.
     */
    public void start(long time) {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer == null) {
            timer = new Timer();
        }
        task = new ScrollTimerTask(this, handler);
        timer.schedule(task, 0, time);
    }
}
