/*
 * Runnable that sets the CateGroupView's animating flag back to false when run.
 */
package com.lorrora.android.qushop.ui.view;

class ClearPendingRunnable implements Runnable {

    final CateGroupView view;

    ClearPendingRunnable(CateGroupView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.animating = false;
    }

}
