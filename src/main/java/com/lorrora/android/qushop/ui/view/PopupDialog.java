/*
 * Dialog subclass that takes a theme; InfoDialogBuilder returns one as the info popup.
 */
package com.lorrora.android.qushop.ui.view;

import android.app.Dialog;
import android.content.Context;

public class PopupDialog extends Dialog {

    public PopupDialog(Context context, int theme) {
        super(context, theme);
    }

}
