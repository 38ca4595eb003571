/*
 * Handler that takes the what = 1 messages posted by AutoTextTimerTask and calls showNextItem on
 * the view, ignoring any other code. The no-argument constructor ties it to the looper of the
 * thread that creates it.
 */
package com.lorrora.android.qushop.ui.view;

import android.os.Handler;
import android.os.Message;

class AutoTextViewHandler extends Handler {
    final AutoTextView autoTextView;

    AutoTextViewHandler(AutoTextView autoTextView) {
        super();
        this.autoTextView = autoTextView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                autoTextView.showNextItem();
                break;
        }
    }
}
