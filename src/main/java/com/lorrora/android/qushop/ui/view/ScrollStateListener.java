/*
 * Notified when the container finishes scrolling into its bottom state or back to its top state.
 */
package com.lorrora.android.qushop.ui.view;

public interface ScrollStateListener {
    void onExpanded();

    void onCollapsed();
}
