/*
 * Row view that implements DataBindable. After inflation it looks up its title text and icon image
 * by id, so they are ready for binding.
 */
package com.lorrora.android.qushop.ui.testFamework;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrora.android.qushop.R;

public class TestCell extends RelativeLayout implements DataBindable {
    private TextView titleView;
    private ImageView iconView;

    public TestCell(Context context) {
        super(context);
    }

    public TestCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bind(Object data, int position) {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The views are looked up in onFinishInflate because the child views exist only after the
        // XML has been inflated.
        titleView = (TextView)findViewById(R.id.appcateExpListViewGroup);
        iconView = (ImageView)findViewById(R.id.actionBarIm);
    }
}
