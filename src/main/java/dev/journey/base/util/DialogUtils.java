package dev.journey.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * Shows and dismisses dialogs safely: null dialogs are ignored, a dialog is shown only while it is
 * hidden and its activity is not finishing, and dismissed only while it is showing.
 */
public class DialogUtils {

    public static void show(Context context, Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
    }

    public static void dismiss(Context context, Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void showDialog(Context context, Dialog dialog) {
        show(context, dialog);
    }

    public static void dismissDialog(Context context, Dialog dialog) {
        dismiss(context, dialog);
    }
}
