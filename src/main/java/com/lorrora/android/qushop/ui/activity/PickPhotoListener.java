/*
 * Handles a dialog button by starting the system picker for images in shared external storage. The
 * chosen image's content URI comes back in the result Intent.
 */
package com.lorrora.android.qushop.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Opens the gallery; the picked image comes back to onActivityResult as REQUEST_SELECT_FILE.
 */
class PickPhotoListener implements DialogInterface.OnClickListener {

    final CommonUploadPicActivity activity;

    PickPhotoListener(CommonUploadPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, so any button given this listener opens the picker.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.activity.startActivityForResult(intent, CommonUploadPicActivity.REQUEST_SELECT_FILE);
    }
}
