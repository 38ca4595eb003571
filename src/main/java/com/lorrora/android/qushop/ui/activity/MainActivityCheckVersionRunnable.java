/*
 * Wraps MainActivity.checkVersion in a Runnable, so the version check can be given to anything
 * that runs Runnables.
 */
package com.lorrora.android.qushop.ui.activity;

class MainActivityCheckVersionRunnable implements Runnable {
    final MainActivity activity;

    MainActivityCheckVersionRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.checkVersion();
    }
}
