/*
 * Runs one step of the container's scroll animation each time a message arrives. The step moves
 * offset 6.5 px toward -contentHeight or toward 0, depending on targetState. When offset reaches
 * the end it is clamped, state is set, the listener is told and the scroll timer is stopped. A
 * layout pass is then requested so the new offset takes effect.
 */
package com.lorrora.android.qushop.ui.view;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {

    final ScrollViewContainer scrollViewContainer;

    ScrollHandler(ScrollViewContainer scrollViewContainer) {
        super();
        this.scrollViewContainer = scrollViewContainer;
    }

    @Override
    public void handleMessage(Message msg) {
        // targetState: 0 scrolls toward the bottom, 1 toward the top, 2 means none
        if (scrollViewContainer.offset != 0) {
            if (scrollViewContainer.targetState == 0) {
                // With contentHeight 100 and offset -97.5, the step gives -104, which is at or
                // past -100. It is clamped to -100, the state becomes bottom, onExpanded fires and
                // the timer stops.
                scrollViewContainer.offset -= 6.5f;
                if (scrollViewContainer.offset <= -scrollViewContainer.contentHeight) {
                    scrollViewContainer.offset = -scrollViewContainer.contentHeight;
                    scrollViewContainer.targetState = 2;
                    scrollViewContainer.state = ScrollViewContainer.STATE_BOTTOM;
                    if (scrollViewContainer.scrollListener != null) {
                        scrollViewContainer.scrollListener.onExpanded();
                    }
                    scrollViewContainer.scroller.stop();
                }
            } else if (scrollViewContainer.targetState == 1) {
                // With offset -3, the step gives 3.5, which is at least 0. It is clamped to 0, the
                // state becomes top, onCollapsed fires and the timer stops.
                scrollViewContainer.offset += 6.5f;
                if (scrollViewContainer.offset >= 0) {
                    scrollViewContainer.offset = 0;
                    scrollViewContainer.targetState = 2;
                    scrollViewContainer.state = ScrollViewContainer.STATE_TOP;
                    if (scrollViewContainer.scrollListener != null) {
                        scrollViewContainer.scrollListener.onCollapsed();
                    }
                    scrollViewContainer.scroller.stop();
                }
            } else{
                // With no target (any other targetState), the timer stops without moving.
                scrollViewContainer.scroller.stop();
            }
        }
        // Requested on every message, whether or not offset changed.
        scrollViewContainer.requestLayout();
    }
}
