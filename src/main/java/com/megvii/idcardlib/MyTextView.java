/*
 * Draws its text rotated 90 degrees clockwise.
 */
package com.megvii.idcardlib;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 顺时针旋转90度
        canvas.rotate(90, 10 * getMeasuredWidth() / 25, 10 * getMeasuredHeight() / 25);
        // Rotating before super.onDraw makes the text draw on the rotated canvas. The pivot is 40%
        // of each measured side, e.g. (100, 40) for a 250×100 view.
        super.onDraw(canvas);
    }
}
