/*
 * Refresh header that inflates supermarket_swipe_layout and sets its title from a state code: 0
 * shows "release to refresh", 1 shows "pull down to refresh", and 2 shows "refreshing".
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrora.android.qushop.R;

public class SwipeHeaderView extends RelativeLayout {
    TextView titleView;

    public SwipeHeaderView(Context context) {
        super(context);
        initView();
    }

    public SwipeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SwipeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.supermarket_swipe_layout, this);
        // Every constructor calls initView, so titleView exists before setRefreshState can run.
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    /**
     * Any other code leaves the current text unchanged.
     */
    public void setRefreshState(int state) {
        switch (state) {
            case 0:
                titleView.setText("松开手指刷新");
                break;
            case 1:
                titleView.setText("下拉刷新");
                break;
            case 2:
                titleView.setText("正在刷新...");
                break;
        }
    }
}
