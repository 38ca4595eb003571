/*
 * Opens the camera on any button click. The which argument is ignored, so every button given this
 * listener does the same thing.
 */
package com.lorrora.android.qushop.ui.activity;

import android.content.DialogInterface;

class UploadPicClickListener implements DialogInterface.OnClickListener {

    final CommonUploadPicActivity activity;

    UploadPicClickListener(CommonUploadPicActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.openCamera();
    }
}
