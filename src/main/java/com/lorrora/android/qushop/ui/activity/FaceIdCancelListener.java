/*
 * Dialog click handler that dismisses the clicked dialog, hands result code 2 back to whoever
 * started the activity, and finishes it; which button was pressed is ignored.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;

import dev.journey.base.util.DialogUtils;

class FaceIdCancelListener implements DialogInterface.OnClickListener {

    final FaceIdNetWorkWarrantyActivity activity;

    FaceIdCancelListener(FaceIdNetWorkWarrantyActivity activity){
        this.activity=activity;

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

        DialogUtils.dismiss(activity, (Dialog) dialog);
        activity.setResult(2);
        activity.finish();

    }
}
