/*
 * Holds one snapshot of hours, minutes and seconds and writes all three to a TimerView when run,
 * so the display changes in a single step.
 */
package com.lorrora.android.qushop.ui.view;

class TimerViewUpdater implements Runnable {

    final TimerView view;
    final int hours;
    final int minutes;
    final int seconds;

    TimerViewUpdater(TimerView view, int hours, int minutes, int seconds) {
        this.view = view;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        view.setHours(hours);
        view.setMinutes(minutes);
        view.setSeconds(seconds);
    }
}
