/*
 * Shows the activity's popup at the bottom of the anchor view's window; initPopup posts it after
 * assigning popupWindow.
 */
package com.lorrora.android.qushop.nmvp.view;

import android.view.Gravity;

class ShowPopupTask implements Runnable {
    final ShareActivity activity;

    ShowPopupTask(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.popupWindow.showAtLocation(activity.anchorView, Gravity.BOTTOM, 0, 0);
    }
}
