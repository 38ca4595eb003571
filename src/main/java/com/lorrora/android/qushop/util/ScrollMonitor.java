package com.lorrora.android.qushop.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.AbsListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticks the countdowns of a list once a second. Ticking pauses while the list scrolls and while
 * the monitor is disabled.
 */
public class ScrollMonitor implements Runnable {
    private final List<Refreshable> timers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean enabled = true;
    private boolean idle = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        schedule();
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        idle = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
        schedule();
    }

    /**
     * Shows the timer's current state at once and keeps it ticking.
     */
    public void attachTimer(Refreshable timer) {
        if (!timers.contains(timer)) {
            timers.add(timer);
        }
        timer.refresh();
        schedule();
    }

    private void schedule() {
        handler.removeCallbacks(this);
        if (enabled && idle && !timers.isEmpty()) {
            handler.postDelayed(this, 1000);
        }
    }

    @Override
    public void run() {
        for (Refreshable timer : new ArrayList<>(timers)) {
            timer.refresh();
        }
        schedule();
    }
}
