/*
 * Finishes the upload activity whenever the dialog it is attached to is cancelled, such as by the
 * back key or an outside touch.
 */
package com.lorrora.android.qushop.ui.activity;

import android.content.DialogInterface;

class UploadPicCancelListener implements DialogInterface.OnCancelListener {

    final CommonUploadPicActivity activity;

    UploadPicCancelListener(CommonUploadPicActivity activity){
        this.activity=activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        this.activity.finish();

    }
}
