/*
 * An ImageView that sizes a drag touch listener from the screen width and hands it this view.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

/**
 * 自定义的浮动广告
 */
public class FloatAdImageView extends ImageView {
    int offsetX = 0,offsetY = 0;
    DisplayMetrics metrics;

	public FloatAdImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        setupDrag();
	}

	public FloatAdImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FloatAdImageView(Context context) {
		this(context, null);
	}

    private void setupDrag(){
        // 宽度按屏幕宽度比例计算,高度按34:45的宽高比计算
        metrics = getResources().getDisplayMetrics();
        // On a 1080-pixel-wide screen, width is 204 and height is 204 / 34 * 45 = 270.
        int width = (int)(metrics.widthPixels*0.18888889f);
        metrics = getResources().getDisplayMetrics();
        int height = (int)(width/34f*45);

        // The listener receives height before width.
        setOnTouchListener(new FloatAdTouchListener(this,height,width));
    }
}
