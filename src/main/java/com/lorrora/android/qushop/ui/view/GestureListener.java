/*
 * Callbacks for the start and end of a scroll gesture, plus raw touch events.
 */
package com.lorrora.android.qushop.ui.view;

import android.view.MotionEvent;

public interface GestureListener {
    public void onScrollStart();
    public void onScrollEnd();
    public void handleTouch(MotionEvent event);
}
