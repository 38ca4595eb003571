/*
 * Abstract RelativeLayout base whose subclasses must return a TextView from getMessageView. It
 * offers only the two constructors that take attributes, with no plain Context one.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ProgressDialogContentView extends RelativeLayout {
    public ProgressDialogContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressDialogContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract TextView getMessageView();
}
