/*
 * ScrollView that reports each scroll change to at most one PositionListener. Only the new
 * horizontal and vertical positions are passed on; the old positions are dropped.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollChangeScrollView support listen scroll change position event.
 */
public class ScrollChangeScrollView extends ScrollView {
    private PositionListener listener;

    public ScrollChangeScrollView(Context context) {
        super(context);
    }

    public ScrollChangeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollChangeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier listener; passing null turns reporting off.
     */
    public void setOnScrollChangedListener(PositionListener l) {
        listener = l;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the listener hears about the change after the ScrollView
        // has handled it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScroll(l, t);
        }
    }

}
