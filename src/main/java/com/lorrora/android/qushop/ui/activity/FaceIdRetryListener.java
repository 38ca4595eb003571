/*
 * Dialog click handler that dismisses the clicked dialog and calls authorizeOnline, so the
 * activity stays open for another attempt instead of finishing as the cancel handler does.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;

import dev.journey.base.util.DialogUtils;

class FaceIdRetryListener implements DialogInterface.OnClickListener {

    final FaceIdNetWorkWarrantyActivity activity;

    FaceIdRetryListener(FaceIdNetWorkWarrantyActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        DialogUtils.dismiss(activity, (Dialog) dialog);
        activity.authorizeOnline();

    }
}
