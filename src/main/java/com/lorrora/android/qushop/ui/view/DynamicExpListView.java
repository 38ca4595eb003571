/*
 * A ListView that records which child was under the finger at each ACTION_DOWN and, when
 * handleTouchedChild is called later, acts on that child if it is a CateGroupView: it opens the
 * category when the group has no items, and otherwise toggles its expansion with this list passed
 * in. scrollToExpanded scrolls the list so that a group's bottom edge comes into view.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class DynamicExpListView extends ListView {

    private int selectedPosition;
    private float touchX;
    private float touchY;
    private View touchedView;

    public DynamicExpListView(Context context) {
        this(context, null);
    }

    public DynamicExpListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicExpListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void recordTouch(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        // pointToPosition gives an adapter position; the child index is that position minus the
        // first visible position.
        selectedPosition = pointToPosition((int) touchX, (int) touchY);
        if (selectedPosition == INVALID_POSITION) {
            touchedView = null;
        } else {
            touchedView = getChildAt(selectedPosition - getFirstVisiblePosition());
        }
    }

    private void handleChild(View view, int position) {
        if (view != null && view instanceof CateGroupView) {
            CateGroupView groupView = (CateGroupView) view;
            if (!groupView.hasItems()) {
                groupView.openCategory();
            } else {
                groupView.toggleExpand(this);
            }
        }
    }

    public void handleTouchedChild() {
        // Uses the view recorded at the last down event, which is null when that touch hit no row.
        handleChild(touchedView, selectedPosition);
    }

    /**
     * 分组视图底部超出列表可见区域时,平滑滚动使其完整显示
     */
    public void scrollToExpanded(CateGroupView cateGroupView) {
        if (cateGroupView != null && getHeight() + getY() < cateGroupView.getHeight() + cateGroupView.getY()) {
            // With list height 800 at y 0 and a group 200 high at y 700, offset is 800 - 900 =
            // -100, so the list scrolls by 100 pixels over the group's animation duration.
            int offset = (int) ((getHeight() + getY()) - (cateGroupView.getHeight() + cateGroupView.getY()));
            smoothScrollBy(-offset, cateGroupView.getAnimationDuration());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordTouch(event);
                // The down event is consumed here without reaching ListView; every other action
                // goes to the superclass.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
