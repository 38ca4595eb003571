/*
 * Two-page vertical container: child 0 is the top page, child 1 sits directly below it, and one
 * shared offset moves both. dispatchTouchEvent drags the offset while dragging is enabled for the
 * current page and asks for a relayout on each move; onLayout then places the children from the
 * offset. On a release that leaves neither page fully shown, it picks a target from the position
 * and the fling speed and starts the ScrollTimer, which was built with the handler created here.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.RelativeLayout;

public class ScrollViewContainer extends RelativeLayout {
    private static final long TIME_ANIM_PERIOD = 2;
    /**
     * Measured in pixels per 700 ms, the unit set by computeCurrentVelocity(700) below.
     */
    private static final float Y_VELOCITY_THRESHOLD = 500;
    public static int STATE_TOP = 1;
    public static int STATE_BOTTOM = 2;
    private Handler handler = new ScrollHandler(this);
    ScrollStateListener scrollListener;
    ScrollTimer scroller;
    private View topView;
    private View bottomView;
    private int width;
    private int touchState;
    private VelocityTracker velocityTracker;

    /**
     * Distance in pixels a page may move before touches stop reaching its children.
     */
    private static final float ENABLE_OPERATION = 8;

    /**
     * Kept between -contentHeight, where the bottom page shows, and 0, where the top page shows.
     */
    float offset; //the scroll offset
    private float lastY;
    private boolean initialized = false;
    boolean topEnabled;
    boolean bottomEnabled;
    /**
     * state is STATE_TOP or STATE_BOTTOM and decides which enabled flag gates dragging.
     */
    int contentHeight, targetState = 2, state = STATE_TOP;

    public ScrollViewContainer(Context context) {
        super(context);
        initScroller();
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public ScrollViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller();
    }

    private void initScroller() {
        scroller = new ScrollTimer(this, handler);
    }

    public void setScrollListener(ScrollStateListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                try {
                    // A single tracker is kept and cleared for each gesture. MOVE and UP use it,
                    // so they rely on an ACTION_DOWN having come first.
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    } else {
                        velocityTracker.clear();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                lastY = ev.getY();
                velocityTracker.addMovement(ev);
                // Arms dragging for this gesture; a second pointer disarms it below.
                touchState = MotionEvent.ACTION_DOWN;
                break;
            case MotionEvent.ACTION_UP:
                lastY = ev.getY();
                velocityTracker.addMovement(ev);
                velocityTracker.computeCurrentVelocity(700);
                float yVelocity = velocityTracker.getYVelocity();
                // If the offset rests exactly on either page, no snap is needed.
                if (offset == 0) {
                    //已经停在第一页,不需要处理
                } else if (offset == -contentHeight) {
                    //已经停在第二页,不需要处理
                } else {
                    if (Math.abs(yVelocity) < Y_VELOCITY_THRESHOLD) {
                        // For example, with contentHeight 1000, a slow release at offset -600
                        // passes -500 and sets target 0, while one at -400 sets target 1.
                        if (offset <= -contentHeight / 2) {
                            targetState = 0;
                        } else if (offset > -contentHeight / 2) {
                            targetState = 1;
                        }
                    } else if (yVelocity < 0) {
                        targetState = 0;
                    } else {
                        targetState = 1;
                    }
                    scroller.start(TIME_ANIM_PERIOD);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                //多指触摸时不再拖动
                touchState = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(ev);
                if (topEnabled && state == STATE_TOP && touchState == MotionEvent.ACTION_DOWN) {
                    // Adds the finger's movement since the previous event, which is why lastY is
                    // updated after every move.
                    offset = offset + (ev.getY() - lastY);
                    //限制在两页之间
                    if (offset > 0) {
                        offset = 0;
                        state = STATE_TOP;
                    } else if (offset < -contentHeight) {
                        offset = -contentHeight;
                        state = STATE_BOTTOM;
                    }
                    //第一页只要移动一点距离就不能响应子view的事件了
                    if (offset < -ENABLE_OPERATION) {
                        // Turning the event into a cancel makes the children drop the gesture when
                        // the superclass dispatches it, while this view keeps dragging.
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                    // onLayout repositions both pages from the new offset.
                    requestLayout();
                } else if (bottomEnabled && state == STATE_BOTTOM && touchState == MotionEvent.ACTION_DOWN) {
                    offset = offset + (ev.getY() - lastY);
                    //限制在两页之间
                    if (offset < -contentHeight) {
                        offset = -contentHeight;
                        state = STATE_BOTTOM;
                    } else if (offset > 0) {
                        offset = 0;
                        state = STATE_TOP;
                    }
                    //第二页只要移动一点距离就不能响应子view的事件了
                    if (offset > ENABLE_OPERATION - contentHeight) {
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                    requestLayout();
                }
                lastY = ev.getY();
                break;
        }
        // Children still receive every event, but returning true keeps the whole gesture coming to
        // this container whatever the children do.
        super.dispatchTouchEvent(ev);
        return true;
    }

    private View.OnTouchListener topTouchListener = new ScrollTouchListener(this);
    private View.OnTouchListener bottomTouchListener = new ChildTouchListener(this);

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The first layout caches the size and the children and attaches the touch listeners; it
        // needs at least two children.
        if (!initialized) {
            initialized = true;
            contentHeight = getMeasuredHeight();
            width = getMeasuredWidth();
            topView = getChildAt(0);
            bottomView = getChildAt(1);
            bottomView.setOnTouchListener(bottomTouchListener);
            topView.setOnTouchListener(topTouchListener);
        }
        // For example, offset -300 with a 1000 px top page places that page at -300 to 700 and
        // starts the bottom page at 700.
        topView.layout(0, (int) offset, width, topView.getMeasuredHeight() + (int) offset);
        bottomView.layout(0, topView.getMeasuredHeight() + (int) offset,
                width, topView.getMeasuredHeight() + (int) offset + bottomView.getMeasuredHeight());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Off the window, the snap animation stops and its Timer thread ends.
        scroller.cancel();
    }


}
