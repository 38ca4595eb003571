/*
 * Wraps one scrollable target view, optionally under a header child, and lets the user pull it
 * down to trigger a refresh. Touch input goes through onInterceptTouchEvent, which decides when a
 * downward drag starts, and then onTouchEvent, which feeds the halved drag distance to
 * moveSpinner. Nested scrolls from the target feed moveSpinner through onNestedScroll and
 * onNestedPreScroll instead. On release, finishSpinner either starts the refresh animation or
 * springs back to the resting offset, and both animations move target and header together through
 * setTargetOffsetTopAndBottom. mRefreshing, mCurrentOffset and mNestedScrollDistance are shared by
 * the touch, nested and animation paths.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

public class SwipeRefreshHelper extends RelativeLayout implements NestedScrollingChild, NestedScrollingParent {
    private static final int[] ATTRS = { android.R.attr.enabled };
    /**
     * mActivePointerId is the pointer whose Y drives the drag, -1 when there is none;
     * mHeaderIndex, when zero or more, is the child that getChildDrawingOrder draws last.
     */
    private int mActivePointerId,mHeaderIndex;
    /**
     * mInitialX and mInitialY hold the down position; mInitialMotionY is the Y at which drag
     * distance counts as zero; mNestedScrollDistance holds the pull gathered from nested scrolls
     * since the last one was accepted.
     */
    private float mInitialMotionY, mInitialX, mInitialY, mNestedScrollDistance;

    private final Animation mScrollToRefreshAnimation, mScrollToStartAnimation;

    /**
     * Top at which an offset animation begins; both animations interpolate from this value.
     */
    protected int mFromOffset;
    private final int[] mParentOffset = new int[2];
    private final NestedScrollingChildHelper mChildHelper;
    /**
     * mNotifyRefresh decides whether the end of the refresh animation calls onRefresh; it is set
     * true only when a refresh comes from finishSpinner.
     */
    boolean mNotifyRefresh,mRefreshing = false;
    private final NestedScrollingParentHelper mParentHelper;
    /**
     * Resting top of the target: the spring-back animation ends here, and the refresh position is
     * this value plus mRefreshHeight.
     */
    protected int mTargetOffset;
    /**
     * mCurrentOffset caches the target's top after each move, so later moves can be computed as
     * deltas from it.
     */
    private int mCurrentOffset, mTouchSlop;
    private final DecelerateInterpolator mInterpolator;
    SwipeRefreshLayout.OnRefreshListener mRefreshListener;

    private float mTriggerDistance = -1f;
    /**
     * Height of the refresh position in pixels, 64dp; it is also the unit for the elastic
     * overshoot in moveSpinner.
     */
    float mRefreshHeight;

    private boolean mIsBeingDragged;

    View mTarget;
    SwipeHeaderView header;
    private GestureListener mSwipeListener;

    public SwipeRefreshHelper(Context context) {
        this(context, null);
    }

    /**
     * The android:enabled attribute is honoured and defaults to true. Example: at density 2 the
     * refresh height and the trigger distance are both 128 pixels.
     */
    public SwipeRefreshHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        mActivePointerId = -1;
        mHeaderIndex = -1;
        mRefreshing = false;
        mScrollToStartAnimation = new SwipeRefreshProgressAnimation(this);
        mAnimationListener = new SwipeRefreshAnimationListener(this);
        mScrollToRefreshAnimation = new SwipeRefreshOffsetAnimation(this);

        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        mInterpolator = new DecelerateInterpolator(2.0f);

        final TypedArray a = context.obtainStyledAttributes(
                attrs, ATTRS);
        setEnabled(a.getBoolean(0, true));
        a.recycle();

        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Custom drawing order is switched on so that getChildDrawingOrder can put the header on
        // the top layer.
        ViewCompat.setChildrenDrawingOrderEnabled(this, true);
        mRefreshHeight = metrics.density * 64.0f;
        mTriggerDistance = mRefreshHeight;

        mParentHelper = new NestedScrollingParentHelper(this);
        mChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    /**
     * Returns -1 when the pointer id is not in this event; callers treat -1 as a reason to stop
     * handling the gesture.
     */
    private float getPointerY(MotionEvent ev, int activePointerId) {
        final int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
        if (pointerIndex < 0) {
            return -1;
        }
        return MotionEventCompat.getY(ev, pointerIndex);
    }

    /**
     * 移动容器
     * @param overscrollTop 移动的距离
     */
    private void moveSpinner(float overscrollTop) {
    	// Sets the target's top to mTargetOffset plus a damped value that is linear up to the
    	// trigger distance, then an eased overshoot capped at one extra refresh height. Example
    	// with both values 128: a pull of 64 gives 64. A pull of 256 gives tension 1,
    	// tensionPercent (0.25 - 0.0625) * 2 = 0.375 and an extra 96, so 224. Any pull of 384 or
    	// more gives 256.
    	updateHeaderArrow(overscrollTop);
        float originalDragPercent = overscrollTop / mTriggerDistance;

        float dragPercent = Math.min(1f, Math.abs(originalDragPercent));
        float extraOS = Math.abs(overscrollTop) - mTriggerDistance;
        float slingshotDist = mRefreshHeight;
        float tensionSlingshotPercent = Math.max(0,
                Math.min(extraOS, slingshotDist * 2) / slingshotDist);
        float tensionPercent = (float) ((tensionSlingshotPercent / 4) - Math.pow(
                (tensionSlingshotPercent / 4), 2)) * 2f;
        float extraMove = slingshotDist * tensionPercent * 2;

        int targetY = (int) ((slingshotDist * dragPercent) + extraMove);

        // The argument is a delta: it turns the absolute top mTargetOffset + targetY into a move
        // from the current top.
        setTargetOffsetTopAndBottom(mTargetOffset + targetY - mCurrentOffset, true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        if (mHeaderIndex >= 0) {
            if (i == childCount - 1) {
                i = mHeaderIndex;
            } else if (i >= mHeaderIndex) {
                i += 1;
            }
        }
        return i;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 1) {
            mTarget = getChildAt(0);
        }
        else if (getChildCount() >1) {
            header=(SwipeHeaderView) getChildAt(0);
            mTarget = getChildAt(1);
        }
    }

    /**
     * Animates from the given top back to mTargetOffset over 200 ms; no listener is attached, so
     * nothing is called when it ends.
     */
    private void animateToStart(int from) {
        mFromOffset = from;
        mScrollToStartAnimation.reset();
        mScrollToStartAnimation.setDuration(200L);
        mScrollToStartAnimation.setInterpolator(mInterpolator);
        mTarget.clearAnimation();
        mTarget.startAnimation(mScrollToStartAnimation);
    }

    /**
     * Moves target and header together by a relative delta and records the new top. It runs on
     * every drag step and every animation frame, so onScrollStart reaches the listener repeatedly
     * rather than once per gesture. Before API 11 an explicit invalidate is issued when the caller
     * asks for an update.
     */
    void setTargetOffsetTopAndBottom(int offset, boolean requiresUpdate) {
        mTarget.offsetTopAndBottom(offset);
        mCurrentOffset = mTarget.getTop();
        if (header != null) {
            header.offsetTopAndBottom(offset);
        }
        if (requiresUpdate && Build.VERSION.SDK_INT < 11) {
            invalidate();
        }
        if(mSwipeListener!=null)mSwipeListener.onScrollStart();
    }

    /**
     * Only the two-pointer case is handled: whichever of indexes 0 and 1 did not lift becomes
     * active.
     */
    private void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = MotionEventCompat.getActionIndex(ev);
        final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
        if (pointerId == mActivePointerId) {
            // The active pointer went up: continue with the other one.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            mActivePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
        }
    }

    /**
     * @return Returns true if the target view can still scroll up.
     */
    public boolean canChildScrollUp() {
        boolean canScrollUp=false;
        if (android.os.Build.VERSION.SDK_INT < 14) {
            if (mTarget instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) mTarget;
                canScrollUp= absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView
                                .getChildAt(0).getTop() < absListView
                                .getPaddingTop());
            } else if (mTarget instanceof CustomWebView) {
                WebView webView = ((CustomWebView) mTarget).getWebView();
                canScrollUp= ViewCompat.canScrollVertically(webView, -1) ||
                webView.getScrollY() > 0;
            } else {
                canScrollUp= ViewCompat.canScrollVertically(mTarget, -1) ||
                mTarget.getScrollY() > 0;
            }
        } else {
            if (mTarget instanceof CustomWebView) {
                WebView webView = ((CustomWebView) mTarget).getWebView();
                canScrollUp= ViewCompat.canScrollVertically(webView, -1) ||
                webView.getScrollY() > 0;
            } else canScrollUp= ViewCompat.canScrollVertically(mTarget, -1);

        }
        return canScrollUp;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public SwipeHeaderView getRefreshView() {
        return header;
    }

    /**
     * A release past the trigger distance starts an animated, notifying refresh, but only if a
     * refresh listener is set; otherwise the target springs back and onScrollEnd fires. Example
     * with trigger 128: 150 with a listener refreshes, 150 without one springs back, and 120
     * springs back.
     */
    private void finishSpinner(float overscrollTop) {
        if (overscrollTop > mTriggerDistance && mRefreshListener != null) {
            setRefreshingInternal(true, true);
        } else {
            mRefreshing = false;
            animateToStart(mCurrentOffset);
            if (mSwipeListener != null)mSwipeListener.onScrollEnd();
        }
    }

    private Animation.AnimationListener mAnimationListener;

    private class SwipeRefreshOffsetAnimation extends Animation {
        private SwipeRefreshHelper swipeRefreshHelper;

        public SwipeRefreshOffsetAnimation(SwipeRefreshHelper swipeRefreshHelper) {
            this.swipeRefreshHelper = swipeRefreshHelper;
        }

        /**
         * Moves linearly from mFromOffset to mTargetOffset + mRefreshHeight as the eased time goes
         * from 0 to 1, applied as a delta from the target's current top.
         */
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            int endTarget = (int) (swipeRefreshHelper.mRefreshHeight + swipeRefreshHelper.mTargetOffset);
            int targetTop = swipeRefreshHelper.mFromOffset
                    + (int) ((endTarget - swipeRefreshHelper.mFromOffset) * interpolatedTime);
            swipeRefreshHelper.setTargetOffsetTopAndBottom(targetTop - swipeRefreshHelper.mTarget.getTop(), false);
        }
    }

    private class SwipeRefreshAnimationListener implements Animation.AnimationListener {
        private SwipeRefreshHelper swipeRefreshHelper;

        public SwipeRefreshAnimationListener(SwipeRefreshHelper swipeRefreshHelper) {
            this.swipeRefreshHelper = swipeRefreshHelper;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // onRefresh fires only when the refresh was started by a gesture. setRefreshing(true)
            // clears mNotifyRefresh, so code-driven refreshes do not call back.
            if (swipeRefreshHelper.mRefreshing && swipeRefreshHelper.mNotifyRefresh) {
                if (null != swipeRefreshHelper.mRefreshListener) {
                    swipeRefreshHelper.mRefreshListener.onRefresh();
                }
                if (null != header) {
                    header.setRefreshState(2);
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    private class SwipeRefreshProgressAnimation extends Animation {
        private SwipeRefreshHelper swipeRefreshHelper;

        public SwipeRefreshProgressAnimation(SwipeRefreshHelper swipeRefreshHelper) {
            this.swipeRefreshHelper = swipeRefreshHelper;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            swipeRefreshHelper.animateMoveToPosition(interpolatedTime);
        }
    }

    /**
     * Uses the same scheme toward mTargetOffset for spring-back. Example: going from 200 to 0,
     * time 0.5 gives top 100.
     */
    final void animateMoveToPosition(float interpolatedTime) {
        final int targetTop = mFromOffset + (int) ((mTargetOffset - mFromOffset) * interpolatedTime);
        final int offset = targetTop - mTarget.getTop();
        setTargetOffsetTopAndBottom(offset, false);
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setSwipeListener(GestureListener listener) {
        mSwipeListener = listener;
    }

    /**
     * Starting a refresh from code jumps straight to the refresh position with no animation and no
     * onRefresh call. Stopping, or starting while already refreshing, goes through
     * setRefreshingInternal, which either animates back to start or does nothing.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && mRefreshing != refreshing) {
            mRefreshing = refreshing;
            int endTarget =(int) (mRefreshHeight +mTargetOffset);
            setTargetOffsetTopAndBottom(endTarget -mCurrentOffset, true /* requires update */);
            mNotifyRefresh = false;
        } else {
            setRefreshingInternal(refreshing, false /* notify */);
        }
    }

    /**
     * Acts only on a real state change, so repeated calls with the same value are ignored. The
     * notify flag is stored before the animation starts so that the animation's end can read it.
     */
    private void setRefreshingInternal(boolean refreshing, boolean notify) {
        if (mRefreshing != refreshing) {
            mNotifyRefresh = notify;
            mRefreshing = refreshing;
            if (mRefreshing) {
                animateToRefresh(mCurrentOffset);
            } else {
                animateToStart(mCurrentOffset);
            }
        }
    }

    /**
     * The header gets state 0 while the pull exceeds the trigger distance and state 1 otherwise.
     */
    private void updateHeaderArrow(float distance) {
        if (null != header) {
            if (distance > mTriggerDistance) {
                header.setRefreshState(0);
            } else {
                header.setRefreshState(1);
            }
        }
    }

    /**
     * Runs a 500 ms animation to the refresh position; the listener attached here runs
     * onAnimationEnd once it settles.
     */
    private void animateToRefresh(int from) {
        mFromOffset = from;
        mScrollToRefreshAnimation.reset();
        mScrollToRefreshAnimation.setAnimationListener(mAnimationListener);
        mScrollToRefreshAnimation.setDuration(500L);
        mScrollToRefreshAnimation.setInterpolator(mInterpolator);
        mTarget.clearAnimation();
        mTarget.startAnimation(mScrollToRefreshAnimation);
    }

    @Override
	public boolean dispatchNestedFling(float velocityX, float velocityY,
            boolean consumed) {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed,
            int[] offsetInWindow) {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public int getNestedScrollAxes() {
        return mParentHelper.getNestedScrollAxes();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mChildHelper.isNestedScrollingEnabled();
    }

    /**
     * Hit-tests children from the topmost down, offsetting the point by the parent's scroll and,
     * when descending into a ListView, by that child's position. BannerLayout children are
     * skipped, so a point on one falls through to the views below it. The first other child hit
     * ends the search.
     */
    protected boolean isPointInScrollableChild(View parent,float x, float y) {
        if (parent instanceof ViewGroup) {
            ViewGroup group=(ViewGroup) parent;
            int scrollX = parent.getScrollX();
            int scrollY = parent.getScrollY();

            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (x + scrollX < child.getLeft()
                        || x + scrollX >= child.getRight()
                        || y + scrollY < child.getTop()
                        || y + scrollY >= child.getBottom()
                        || child instanceof BannerLayout)
                    continue;

                if (child instanceof ListView) {
                    return isPointInScrollableChild(child, x + scrollX - child.getLeft(), y + scrollY - child.getTop());
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Interception is refused while disabled, while the target can still scroll up, or during
        // a refresh, which leaves the events to the target.
        if (!isEnabled() ||
            canChildScrollUp() ||
            mRefreshing) {
            // Fail fast if we're not in a state where a swipe is possible
            return false;
        }

        final int action = MotionEventCompat.getActionMasked(ev);

        mActivePointerId = MotionEventCompat.getPointerId(ev, 0);
        if (mActivePointerId == MotionEvent.INVALID_POINTER_ID)
            return false;
        //获取相对上下左右位置...
        try {
            boolean inScrollableChild = isPointInScrollableChild(this, MotionEventCompat.getX(ev, mActivePointerId), MotionEventCompat.getY(ev, mActivePointerId));
            if (inScrollableChild) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        switch (action) {
	        case MotionEvent.ACTION_DOWN:
                // Each new gesture first snaps the target back to its resting top, removing any
                // leftover offset.
                setTargetOffsetTopAndBottom(mTargetOffset - mTarget.getTop(), true);
                mActivePointerId = MotionEventCompat.getPointerId(ev, 0);
                mIsBeingDragged = false;
                final float initialDownY = getPointerY(ev, mActivePointerId);
                float initialDownX = MotionEventCompat.getX(ev, mActivePointerId);
                if (initialDownY == -1) {
                    return false;
                }
                mInitialY = initialDownY;
                mInitialX = initialDownX;

                break;

            case MotionEvent.ACTION_MOVE:
                if (mActivePointerId == MotionEvent.INVALID_POINTER_ID) {
                    return false;
                }

                final float y = getPointerY(ev, mActivePointerId);
                if (y == -1) {
                    return false;
                }
                // Mostly horizontal movement is left to the child
                float yDiff = y - mInitialY;
                float x = MotionEventCompat.getX(ev, mActivePointerId);
                float xDiff = x - mInitialX;
                // Example: xDiff 30 and yDiff 10 give a ratio of 3, so the gesture is left to the
                // child. A yDiff of 0 with sideways travel gives infinity, which is also rejected,
                // while 0/0 gives NaN, which fails the test and carries on.
                float div = Math.abs(xDiff / yDiff);
                if (div > 2.0f) {
                    mIsBeingDragged = false;
                    return false;
                }

                // Dragging starts only once the pointer is more than the touch slop below the down
                // point. Moving the origin down by the slop makes drag distance start at zero.
                // Example: slop 16 and a down at 100 give an origin of 116.
                if (yDiff > mTouchSlop && !mIsBeingDragged) {
                    mInitialMotionY = mInitialY + mTouchSlop;
                    mIsBeingDragged = true;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
        }

        // Returning true takes the rest of the gesture, so onTouchEvent receives the following
        // events.
        return mIsBeingDragged;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX,
            float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX,
            float velocityY) {
        return false;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // While a pull from nested scrolling is showing and the child scrolls back (dy positive),
        // this layout takes the scroll first to retract the pull. Example: with 30 pulled and dy
        // 10, 20 stays pulled and all 10 are consumed.
        if (dy > 0 && mNestedScrollDistance > 0.f) {
            if (mNestedScrollDistance < dy) {
                consumed[1] = dy - (int)mNestedScrollDistance;
                mNestedScrollDistance = 0f;
            } else {
                mNestedScrollDistance -= dy;
                consumed[1] = dy;
            }
            moveSpinner(mNestedScrollDistance);
        }
        // Whatever is left is offered to this layout's own nested-scrolling parent, and that
        // parent's consumption is added to the result.
        final int[] parentConsumed = mParentOffset;
        if (dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], parentConsumed, null)) {
            consumed[0] += parentConsumed[0];
            consumed[1] += parentConsumed[1];
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed) {
        // A negative unconsumed dy means the child is at its top while the finger pulls down. That
        // excess becomes pull distance, passed to moveSpinner without the halving used on the
        // touch path.
        if (dyUnconsumed < 0) {
            mNestedScrollDistance += Math.abs(dyUnconsumed);
            moveSpinner(mNestedScrollDistance);
        }
        // The full scroll is also forwarded to this layout's own parent, so nested scrolling keeps
        // chaining outward.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        mParentHelper.onNestedScrollAccepted(child, target, axes);
        // Each accepted nested scroll starts with no pull distance.
        mNestedScrollDistance = 0f;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Accepts only vertical nested scrolls, and only while enabled. It then starts its own
        // vertical nested scroll as a child of its parent, so the scroll can chain further up.
        if (isEnabled() && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0) {
            startNestedScroll(axes & ViewCompat.SCROLL_AXIS_VERTICAL);
            return true;
        }
        return false;
    }

    @Override
    public void onStopNestedScroll(View target) {
        mParentHelper.onStopNestedScroll(target);
        // A pull still pending when the nested scroll ends is treated like a touch release, then
        // cleared.
        if (mNestedScrollDistance > 0f) {
            finishSpinner(mNestedScrollDistance);
            mNestedScrollDistance = 0f;
        }
        stopNestedScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        int pointerIndex;
        if (!isEnabled() || canChildScrollUp()) {
            // Fail fast if we're not in a state where a swipe is possible
            return false;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = MotionEventCompat.getPointerId(event, 0);
                mIsBeingDragged = false;
                break;

            case MotionEvent.ACTION_MOVE: {
                pointerIndex = MotionEventCompat.findPointerIndex(event, mActivePointerId);

                if (pointerIndex < 0) {
                    return false;
                }
                final float y = MotionEventCompat.getY(event, pointerIndex);
                // Drag distance is half of the finger's travel past the slop origin. Example:
                // origin 116 and finger at 420 give 152, which passes a trigger of 128.
                final float overscrollTop = (y - mInitialMotionY) * 0.5f;
                if (mIsBeingDragged) {
                    // A finger pulled back above the origin returns false, so this event is not
                    // consumed here.
                    if (overscrollTop > 0) {
                        moveSpinner(overscrollTop);
                        if (mSwipeListener != null)mSwipeListener.handleTouch(event);
                    } else {
                        return false;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                pointerIndex = MotionEventCompat.getActionIndex(event);
                // The new finger becomes the active pointer, while the drag origin stays where it
                // was.
                mActivePointerId = MotionEventCompat.getPointerId(event, pointerIndex);
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // An invalid pointer id means the gesture was already reset, so the release is
                // ignored.
                if (mActivePointerId == MotionEvent.INVALID_POINTER_ID) {
                    return false;
                }
                pointerIndex = MotionEventCompat.findPointerIndex(event,
                        mActivePointerId);
                final float y = MotionEventCompat.getY(event, pointerIndex);
                final float overscrollTop = (y - mInitialMotionY) * 0.5f;
                // The release of a drag decides refresh versus spring-back; a tap changes nothing.
                // Returning false ends this layout's handling of the gesture.
                if (mIsBeingDragged) {
                    finishSpinner(overscrollTop);
                }
                mIsBeingDragged = false;
                mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                return false;
            }
        }

        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    	// The child's request to stop interception is passed up only on API 21 or later, or for
    	// targets that are not AbsListView, and only when there is no target or the target has
    	// nested scrolling enabled. Otherwise the request is dropped, so this layout can still
    	// intercept pulls.
    	if((Build.VERSION.SDK_INT >= 21 || !(mTarget instanceof AbsListView)) && (mTarget == null || ViewCompat.isNestedScrollingEnabled(mTarget)))
    		super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mChildHelper.stopNestedScroll();
    }
}
