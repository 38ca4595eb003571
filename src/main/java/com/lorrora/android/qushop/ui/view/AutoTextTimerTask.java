/*
 * Timer task that posts a message with what = 1 to the AutoTextView's handler on each run, so the
 * item change happens on the handler's thread and not on the Timer thread.
 */
package com.lorrora.android.qushop.ui.view;

import android.os.Message;

import java.util.TimerTask;

class AutoTextTimerTask extends TimerTask {
    final AutoTextView autoTextView;

    AutoTextTimerTask(AutoTextView autoTextView) {
        super();
        this.autoTextView = autoTextView;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        autoTextView.handler.sendMessage(message);
    }
}
