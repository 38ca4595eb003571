/*
 * Layout params for children of MultiGridFrameLayout that carry four extra fractions: width,
 * height, left and top. The XML constructor reads them from the MultiGridFrameLayout styleable.
 * The copy constructor leaves all four at the field default of 0.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorrora.android.qushop.R;

public class MultiGridLayoutParams extends FrameLayout.LayoutParams {
    final MultiGridFrameLayout parentLayout;

    public MultiGridLayoutParams(MultiGridFrameLayout parentLayout, Context c, AttributeSet attrs) {
        super(c, attrs);
        this.parentLayout = parentLayout;
        TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.MultiGridFrameLayout);
        // Each attribute goes through FloatParser, so "0.5" and "1/2" both give 0.5, and a missing
        // or unparsable value gives 0.
        widthRatio = FloatParser.parseFloatRatio(a.getString(R.styleable.MultiGridFrameLayout_layout_widthRatio));
        heightRatio = FloatParser.parseFloatRatio(a.getString(R.styleable.MultiGridFrameLayout_layout_heightRatio));
        leftRatio = FloatParser.parseFloatRatio(a.getString(R.styleable.MultiGridFrameLayout_layout_leftRatio));
        topRatio = FloatParser.parseFloatRatio(a.getString(R.styleable.MultiGridFrameLayout_layout_topRatio));
        // The TypedArray must be recycled once it has been read and must not be used after this
        // call.
        a.recycle();
    }

    /**
     * Copies only the base FrameLayout params; widthRatio, heightRatio, leftRatio and topRatio all
     * stay 0.
     */
    public MultiGridLayoutParams(MultiGridFrameLayout parentLayout, ViewGroup.LayoutParams source) {
        super(source);
        this.parentLayout = parentLayout;
    }

    float widthRatio;
    float heightRatio;
    float leftRatio;
    float topRatio;
}
