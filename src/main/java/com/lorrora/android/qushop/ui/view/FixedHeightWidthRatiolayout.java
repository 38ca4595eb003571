/*
 * A RelativeLayout that holds a centred AspectRatioView sized from ratio and width, and lays out
 * further views over it by fractions of that box. Each add method aligns its view to the box's
 * top-left corner and turns fractional positions into pixel margins, with x values scaled by width
 * and y values by the box height, ratio times width. init must run before any add method, because
 * they all align to the box's id.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorrora.android.qushop.R;

/**
 * 按照固定宽高比缩放的容器,原理为新建一个按照指定比例的高度和宽度,使用RelativeLayout,将外部容器的子view add 到这个容器中
 * <p/>
 * 特点说明
 * 1.相对布局
 * 2.通过 addChildView, addBorderView
 */
public class FixedHeightWidthRatiolayout extends RelativeLayout {
    /**
     * Set in a field initializer, which runs after super(), so resources are already available.
     */
    protected DisplayMetrics metrics = getResources().getDisplayMetrics();
    protected int width;
    protected float ratio;
    protected AspectRatioView innerView;

    /**
     * 初始化一个带有指定宽度比的View
     */
    public FixedHeightWidthRatiolayout(Context context, float ratio, int width) {
        super(context);
        this.width = width;
        this.ratio = ratio;
        init();
    }

    /**
     * 如果没有在xml中定义,则width为当前屏幕宽度
     */
    public FixedHeightWidthRatiolayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ratio is baseHeight / baseWidth, and stays 0 if baseWidth is missing or 0. designWidth
        // is scaled from a 720-wide design: 360 on a 1080px screen gives width 540. With null
        // attrs, width and ratio stay 0.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.RatioView);
            int count = a.getIndexCount();
            float baseWidth = 0;
            float baseHeight = 0;
            float designWidth = 0;
            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);
                switch (attr) {
                    case R.styleable.RatioView_ratioBaseWidth:
                        baseWidth = a.getFloat(attr, 0);
                        break;
                    case R.styleable.RatioView_ratioBaseHeight:
                        baseHeight = a.getFloat(attr, 0);
                        break;
                    case R.styleable.RatioView_designWidth:
                        designWidth = a.getFloat(attr, 0);
                        break;
                }
            }
            if (baseWidth != 0)
                ratio = baseHeight / baseWidth;
            if (designWidth != 0)
                width = (int) (designWidth / 720 * metrics.widthPixels);
            else
                width = metrics.widthPixels;
            a.recycle();
        }
        init();
    }

    /**
     * 添加子容器
     */
    private void addInnerView() {
        // Created with the ratio and width known at this point; later ratio changes reach it only
        // through refresh.
        innerView = new AspectRatioView(getContext(), ratio, width);
        // 子容器的固定id,供其他子view对齐
        innerView.setId(0x3F000051);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(innerView, params);
    }

    /**
     * 添加背景
     */
    protected void addBackgroundView(int resId, float xRatio, float yRatio, int heightResultPixel, float widthRatio) {
        View bgView = new View(getContext());
        bgView.setBackgroundResource(resId);
        // Only the width is a fraction of the box; the height is given directly in pixels.
        LayoutParams params = new LayoutParams((int) (width * widthRatio), heightResultPixel);
        params.addRule(RelativeLayout.ALIGN_TOP, getInnerId());
        params.addRule(RelativeLayout.ALIGN_LEFT, getInnerId());
        // With width 540, ratio 0.5, xRatio 0.1 and yRatio 0.2, the left margin is 54 and the top
        // margin is 0.5 * 0.2 * 540 = 54.
        params.setMargins((int) (width * xRatio), (int) (ratio * yRatio * width), 0, 0);
        addView(bgView, params);
    }

    /**
     * 添加子容器view
     */
    protected void addChildView(View child, float xRatio, float yRatio, float widthRatio, float heightRatio) {
        // Height is a fraction of the box height: with width 540, ratio 0.5 and heightRatio 0.4
        // the child is 108 pixels high, and widthRatio 0.5 makes it 270 wide.
        LayoutParams params = new LayoutParams((int) (width * widthRatio), (int) (ratio * heightRatio * width));
        params.addRule(RelativeLayout.ALIGN_TOP, getInnerId());
        params.addRule(RelativeLayout.ALIGN_LEFT, getInnerId());
        params.setMargins((int) (width * xRatio), (int) (ratio * yRatio * width), 0, 0);
        addView(child, params);
    }

    /**
     * 添加边框
     */
    protected void addBorderView(int resId, float xRatio, float yRatio, int widthResultPixel, float heightRatio) {
        View bgView = new View(getContext());
        bgView.setBackgroundResource(resId);
        // The width here is in pixels and the height is a fraction of the box height, the reverse
        // of addBackgroundView.
        LayoutParams params = new LayoutParams(widthResultPixel, (int) (ratio * heightRatio * width));
        params.addRule(RelativeLayout.ALIGN_TOP, getInnerId());
        params.addRule(RelativeLayout.ALIGN_LEFT, getInnerId());
        params.setMargins((int) (width * xRatio), (int) (ratio * yRatio * width), 0, 0);
        addView(bgView, params);
    }

    /**
     * Called at the end of every constructor, so subclasses can rely on innerView existing before
     * they add children.
     */
    protected void init() {
        addInnerView();
    }

    protected int getInnerId() {
        return innerView.getId();
    }

    protected void refresh() {
        // Only the inner box gets the new ratio; sizes and margins already given to added children
        // are not recomputed.
        innerView.setAspectRatio(ratio);
        invalidate();
    }
}
