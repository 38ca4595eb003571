/*
 * Touch listener on a ScrollView that sets the container's topEnabled only when the view is
 * scrolled exactly to its end while the container is in the top state. It consumes touches in
 * every other state.
 */
package com.lorrora.android.qushop.ui.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class ScrollTouchListener implements View.OnTouchListener {
    ScrollTouchListener(ScrollViewContainer scrollViewContainer) {
        this.scrollViewContainer = scrollViewContainer;
    }

    final ScrollViewContainer scrollViewContainer;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ScrollView sv = (ScrollView) v;
        // The end is the child's measured height minus the view's, so 1500 - 800 = 700, and only
        // scrollY == 700 counts. The check needs the ScrollView to have a child at index 0.
        if(sv.getScrollY()==sv.getChildAt(0).getMeasuredHeight()-sv.getMeasuredHeight()&&scrollViewContainer.state==ScrollViewContainer.STATE_TOP){
            scrollViewContainer.topEnabled=true;
        } else{
            scrollViewContainer.topEnabled=false;
        }
        // Returning true outside the top state consumes the event, so the ScrollView does not
        // scroll itself then.
        return scrollViewContainer.state!=ScrollViewContainer.STATE_TOP;
    }
}
