/*
 * Runs a looper on its own thread with a DecodeHandler bound to it, so decoding stays off the
 * caller's thread. getHandler blocks on a one-count latch until run has created that handler.
 */
package com.zbar.lib.decode;

import android.os.Handler;
import android.os.Looper;

import com.zbar.lib.CaptureActivity;

import java.util.concurrent.CountDownLatch;

final class DecodeThread extends Thread {

    CaptureActivity activity;
    private final CountDownLatch handlerReady;
    private Handler handler;

    DecodeThread(CaptureActivity activity) {
        this.activity = activity;
        handlerReady = new CountDownLatch(1);
    }

    Handler getHandler() {
        try {
            // If the waiting thread is interrupted, the wait ends early and the handler may still
            // be null.
            handlerReady.await();
        } catch (InterruptedException ie) {
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(activity);
        handlerReady.countDown();
        Looper.loop();
    }
}
