/*
 * Text view that paints a solid bar behind its text. The bar fills from the left a share of the
 * width that setProgress gives as a percent.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class ProgressTextView extends TextView {
    private int progressColor = 0xFFff6d00;
    private int progress;

    public ProgressTextView(Context context) {
        super(context);
    }

    public ProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProgressTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
    }

    private void drawProgress(Canvas canvas) {
        // Saving and restoring the canvas keeps the clip from cutting off the text drawn
        // afterwards.
        canvas.save(Canvas.CLIP_SAVE_FLAG);
        // Uses integer math, multiplying before dividing. For example, width 200 with progress 30
        // gives 6000 / 100 = 60 px.
        int newWidth = getWidth() * progress / 100;
        canvas.clipRect(0, 0, newWidth, getHeight());
        canvas.drawColor(progressColor);
        canvas.restore();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar is drawn first and the text second, so the text sits on top of the bar.
        drawProgress(canvas);
        super.onDraw(canvas);
    }
}
