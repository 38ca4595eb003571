/*
 * Draws one indicator dot. When the view is selected it fills a rounded bar with the color from
 * setIndicatorColor; otherwise it draws a half-transparent white circle at the center. onLayout
 * turns the view size and screen density into the bar bounds, corner radius and circle geometry,
 * and onDraw reads those cached values, so drawing relies on a layout having run.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Indicator point: a rounded rectangle when selected, a circle otherwise.
 */
public class PointView extends View {

    private DisplayMetrics displayMetrics;
    private Paint selectedPaint;
    private Paint unselectedPaint;
    private RectF rect;
    private int cornerRadius;

    private int radius;
    private int centerY;
    private int centerX;
    private int color = Color.WHITE;

    public PointView(Context context) {
        this(context, null);
    }

    public PointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        displayMetrics = getResources().getDisplayMetrics();
        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(Color.WHITE);
        unselectedPaint = new Paint();
        unselectedPaint.setAntiAlias(true);
        // 0x7FFFFFFF read as ARGB is white at about half opacity.
        unselectedPaint.setColor(0x7FFFFFFF);
        rect = new RectF(0, 0, 0, 0);
    }

    public void setIndicatorColor(int color) {
        this.color = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The color is copied into the paint on every draw, so a color set earlier shows up on the
        // next redraw.
        selectedPaint.setColor(color);
        if (isSelected()) {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, selectedPaint);
        } else {
            canvas.drawCircle(centerX, centerY, radius, unselectedPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Geometry is recomputed only when the bounds change; otherwise the cached values are
        // kept.
        if (changed) {
            // Centers a bar 13 dp wide. For example, a width of 40 px at density 2 gives offset
            // (40 - 26) / 2 = 7, so the bar spans x 7 to 33.
            int offset = (int) ((getWidth() - 13 * displayMetrics.density) / 2);
            rect.set(offset, 0, getWidth() - offset, getBottom());
            cornerRadius = (int) (3.5 * displayMetrics.density);
            // At density 2, 3.5 dp becomes 7 px for both the bar corners and the circle radius.
            radius = (int) (3.5 * displayMetrics.density);
            centerY = getHeight() / 2;
            centerX = getWidth() / 2;
        }
    }
}
