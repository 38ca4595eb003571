/*
 * Click handler that dismisses the quantity dialog it was given; QuantityDialogBuilder attaches it
 * to that dialog's close button.
 */
package com.lorrora.android.qushop.ui.view;

import android.view.View;
import android.view.View.OnClickListener;

class DialogDismissListener implements OnClickListener {

    final QuantityDialogBuilder owner;
    final QuantityDialog dialog;

    DialogDismissListener(QuantityDialogBuilder owner, QuantityDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
