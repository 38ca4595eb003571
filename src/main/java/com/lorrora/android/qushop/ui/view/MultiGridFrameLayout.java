/*
 * Lets children be sized and placed as fractions of this frame's size. Before each measure pass,
 * every child's MultiGridLayoutParams ratios are turned into pixel margins, widths and heights
 * from the sizes given to onMeasure. FrameLayout then measures and lays out the children with
 * those values. The layout-params overrides make sure each child carries the params class that the
 * measure step casts to.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MultiGridFrameLayout extends FrameLayout {

    public MultiGridFrameLayout(Context context) {
        this(context, null);
    }

    public MultiGridFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns fractions of this layout's size into pixels. A zero fraction leaves that field
     * unchanged. The code maps leftRatio to leftMargin, topRatio to topMargin, heightRatio to
     * height, and widthRatio to width.
     */
    private void applyFractionalParams(View child, int widthMeasureSpec, int heightMeasureSpec) {
        // The size is taken from the spec whatever its mode, so an UNSPECIFIED spec can give 0 and
        // turn every ratio into 0 pixels.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        MultiGridLayoutParams fractionalLayoutParams = (MultiGridLayoutParams) child.getLayoutParams();

        if (fractionalLayoutParams.leftRatio != 0) {
            // For example, width 1080 and leftRatio 0.25 give leftMargin 270; the int cast drops
            // any fraction.
            fractionalLayoutParams.leftMargin = (int) (width * fractionalLayoutParams.leftRatio);
        }
        if (fractionalLayoutParams.topRatio != 0) {
            fractionalLayoutParams.topMargin = (int) (height * fractionalLayoutParams.topRatio);
        }
        if (fractionalLayoutParams.heightRatio != 0) {
            fractionalLayoutParams.height = (int) (height * fractionalLayoutParams.heightRatio);
        }
        if (fractionalLayoutParams.widthRatio != 0) {
            fractionalLayoutParams.width = (int) (width * fractionalLayoutParams.widthRatio);
        }
    }

    @Override
    public MultiGridLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MultiGridLayoutParams(this, getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other params makes the framework convert them through generateLayoutParams, so
        // the cast in applyFractionalParams holds.
        return p instanceof MultiGridLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Wraps plain params from addView so the child still gets ratio fields.
        return new MultiGridLayoutParams(this, p);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int count = getChildCount();
        if (count >= 1) {
            for (int i = 0; i < count; i++) {
                applyFractionalParams(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
            }
        }
        // Runs after the ratios are applied, so FrameLayout measures the children with the new
        // pixel values; ratios are applied again on every pass and follow size changes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
