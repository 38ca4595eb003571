/*
 * Error panel that inflates load_error_layout into itself and keeps its error text view. Callers
 * can attach a retry click to that text and show or hide it. Every constructor ends in the
 * three-argument one, so inflation happens once per instance.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrora.android.qushop.R;

public class SearchErrorLayout extends RelativeLayout {
    private TextView errorTextView;
    private Context context;

    public SearchErrorLayout(Context context) {
        this(context, null);
    }

    public SearchErrorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.load_error_layout, this);
        errorTextView = (TextView) findViewById(R.id.error_textview);
    }

    public void setRetryListener(View.OnClickListener listener) {
        errorTextView.setOnClickListener(listener);
    }

    public void setErrorVisible(boolean visible) {
        // Uses GONE, so a hidden error text takes no layout space.
        errorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
