package com.lorrora.android.qushop.ui.view;

import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.View;

class ChildTouchListener implements View.OnTouchListener {

    ChildTouchListener(ScrollViewContainer scrollViewContainer) {
        this.scrollViewContainer = scrollViewContainer;
    }

    final ScrollViewContainer scrollViewContainer;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // bottomEnabled is set only in the bottom state while ViewCompat.canScrollVertically(v, -1) is false. It is
        // recomputed on every event.
        if(!ViewCompat.canScrollVertically(v, -1)&&scrollViewContainer.state==ScrollViewContainer.STATE_BOTTOM) {
            scrollViewContainer.bottomEnabled = true;
        } else{
            scrollViewContainer.bottomEnabled = false;
        }
        // Returns false so the child still handles the touch itself.
        return false;
    }
}
