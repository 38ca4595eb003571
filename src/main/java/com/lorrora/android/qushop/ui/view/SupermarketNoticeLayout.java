/*
 * White notice panel that inflates supermarket_notice_layout into itself and keeps its title
 * container, title and subtitle views. It starts with an empty view list and index 0. Whether it
 * is attached to a window is tracked in a flag that the attach and detach callbacks flip.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrora.android.qushop.R;

import java.util.ArrayList;

public class SupermarketNoticeLayout extends RelativeLayout {
    ArrayList<View> views;
    LinearLayout container;
    TextView titleView;
    TextView subtitleView;
    /**
     * Starts true because a new view is not yet attached to a window.
     */
    private boolean detached = true;
    private int currentIndex = 0;

    public SupermarketNoticeLayout(Context context) {
        this(context, null);
    }

    public SupermarketNoticeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupermarketNoticeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setBackgroundColor(Color.WHITE);
        // The layout is inflated into this view, so the findViewById calls below search the new
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.supermarket_notice_layout, this);
        container = (LinearLayout) findViewById(R.id.title_container);
        titleView = (TextView) findViewById(R.id.title_view);
        subtitleView = (TextView) findViewById(R.id.subtitle_view);
        views = new ArrayList<>();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }
}
