package com.lorrora.android.qushop.ui.view;

/**
 * Values are captured at construction. One run then sets hours, minutes and seconds in that order.
 */
class TimerViewUpdater implements Runnable {

    final TimerView view;
    final int firstValue;
    final int secondValue;
    final int thirdValue;

    TimerViewUpdater(TimerView view, int firstValue, int secondValue, int thirdValue) {
        this.view = view;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public void run() {
        view.setHours(firstValue);
        view.setMinutes(secondValue);
        view.setSeconds(thirdValue);
    }
}
