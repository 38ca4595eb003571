package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

/**
 * A SwipeRefreshLayout. Useful for list scrolling refresh with multiple targets
 */
@SuppressWarnings("deprecation")
public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {
    private View[] targetViews;

    public MultiSwipeRefreshLayout(Context context) {
        super(context);
    }

    public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Direction -1 means upward. For a CustomWebView, the wrapped web view is checked instead of
     * the wrapper.
     */
    private static boolean canViewScrollUp(View view) {
        if (view instanceof CustomWebView) {
            CustomWebView customWebView = (CustomWebView) view;
            if (Build.VERSION.SDK_INT >= 14) {
                return ViewCompat.canScrollVertically(customWebView.getWebView(), -1);
            } else {
                return customWebView.getWebView().getScrollY() > 0;
            }
        } else if (Build.VERSION.SDK_INT >= 14) {
            return ViewCompat.canScrollVertically(view, -1);
        } else {
            // Below API 14, a list counts as scrolled when its first visible row is past 0 or its
            // first child's top sits above the top padding.
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        }
    }

    // false as soon as a shown target view cannot scroll up any further
    @Override
    public boolean canChildScrollUp() {
        if (targetViews != null && targetViews.length > 0) {
            for (View v : targetViews) {
                if (v != null && v.isShown() && !canViewScrollUp(v)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Must run after the children exist. Ids that are not found leave null entries, which
     * canChildScrollUp skips. The assert runs only when assertions are enabled. An empty id list
     * makes canChildScrollUp return true.
     */
    public void setTargetViewIds(int... targetViewIds) {
        assert targetViewIds != null;
        targetViews = new View[targetViewIds.length];
        for (int i = 0; i < targetViewIds.length; i++) {
            targetViews[i] = findViewById(targetViewIds[i]);
        }
    }
}
