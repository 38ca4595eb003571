package com.lorrora.android.qushop.ui.view;

import android.app.Dialog;
import android.content.Context;

public class ProgressDialog2 extends Dialog {

    QuantityDialogBuilder contentView;

    public ProgressDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void resetState() {
    }

    @Override
    public void show() {
        super.show();
        resetState();
    }
}
