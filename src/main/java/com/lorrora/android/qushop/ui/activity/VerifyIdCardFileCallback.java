/*
 * Rx success handler that passes the emitted file, the front image from
 * VerifyIdCardSaveImagesOnSubscribe, to VerifyIdCardActivity.uploadIdCard.
 */
package com.lorrora.android.qushop.ui.activity;

import java.io.File;

import rx.functions.Action1;

class VerifyIdCardFileCallback implements Action1<File> {
    final VerifyIdCardActivity activity;

    VerifyIdCardFileCallback(VerifyIdCardActivity verifyIdCardActivity) {
        this.activity = verifyIdCardActivity;
    }

    @Override // rx.functions.Action1
    public void call(File file) {
        this.activity.uploadIdCard(file);
    }
}
