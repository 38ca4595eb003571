/*
 * Replacement span that draws its text in white on a filled rounded rectangle that is 10 px wider
 * than the text.
 */
package com.lorrora.android.qushop.ui.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundedBackgroundSpan extends ReplacementSpan {

    private float measureWidth(Paint paint, CharSequence text, int start, int end) {
        float width = paint.measureText(text, start, end);
        // Adds 10 raw pixels, 5 on each side, with no density scaling.
        return width + 10;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = measureWidth(paint, text, start, end);
        // Spans the reserved x to x + width, so for text 50 px wide the rectangle is 60 px wide,
        // with the text 5 px in.
        RectF rect = new RectF(x, top, x + width, bottom);
        paint.setColor(0xFFA55E01);
        // Corner radii are 10 px on both axes, also not scaled by density.
        canvas.drawRoundRect(rect, 10, 10, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, start, end, x + 5, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Reports the padded width, rounded to an int, so the line leaves room for the background.
        // fontMetricsInt is left untouched, so the line height follows the text.
        return Math.round(measureWidth(paint, text, start, end));
    }
}
