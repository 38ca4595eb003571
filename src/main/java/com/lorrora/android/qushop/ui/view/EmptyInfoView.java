/*
 * Inflates view_empty_info into itself and keeps references to its icon, title and subtitle views.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrora.android.qushop.R;

public class EmptyInfoView extends RelativeLayout {
    private LayoutInflater inflater;
    private ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;
    /**
     * Only the constructors that take attributes exist here; each one inflates the same layout.
     */
    public EmptyInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public EmptyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews(){
        inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_empty_info, this);
        iconView = (ImageView) findViewById(R.id.empty_icon);
        titleView = (TextView) findViewById(R.id.empty_title);
        subtitleView = (TextView) findViewById(R.id.empty_subtitle);
    }
}
