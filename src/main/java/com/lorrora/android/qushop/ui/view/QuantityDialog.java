/*
 * A Dialog that calls resetState each time it is shown, after super.show() has put it on screen.
 */
package com.lorrora.android.qushop.ui.view;

import android.app.Dialog;
import android.content.Context;

public class QuantityDialog extends Dialog {

    QuantityDialogBuilder builder;

    public QuantityDialog(Context context, int themeResId) {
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
