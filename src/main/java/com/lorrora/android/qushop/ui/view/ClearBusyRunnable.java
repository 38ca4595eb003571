/*
 * Posted task that resets the CateGroupView's animating flag to false once it runs.
 */
package com.lorrora.android.qushop.ui.view;

class ClearBusyRunnable implements Runnable {

    final CateGroupView view;

    ClearBusyRunnable(CateGroupView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.animating = false;
    }

}
