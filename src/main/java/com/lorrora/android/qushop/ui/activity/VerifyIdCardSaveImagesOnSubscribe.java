/*
 * Rx Single source that writes VerifyIdCardActivity's front and back ID card image bytes to files.
 * It fails with a message naming each image that could not be saved; on success it stores both
 * files on the activity and emits the front one.
 */
package com.lorrora.android.qushop.ui.activity;

import java.io.File;

import dev.journey.base.util.DialogUtils;
import dev.journey.base.io.FileHelper;
import rx.Single;
import rx.SingleSubscriber;

class VerifyIdCardSaveImagesOnSubscribe implements Single.OnSubscribe<File> {
    final VerifyIdCardActivity activity;

    VerifyIdCardSaveImagesOnSubscribe(VerifyIdCardActivity verifyIdCardActivity) {
        this.activity = verifyIdCardActivity;
    }

    @Override // rx.functions.Action1
    public void call(SingleSubscriber<? super File> singleSubscriber) {
        File frontImage = FileHelper.getFile(this.activity, "faceid", "idcardImg.png");
        boolean frontSaved = FileHelper.saveToFile(this.activity.frontImageBytes, frontImage);
        File backImage = FileHelper.getFile(this.activity, "faceid", "idcardBackImg.png");
        boolean backSaved = FileHelper.saveToFile(this.activity.backImageBytes, backImage);
        // Both saves run before this check, so one message can name both failures; if only the
        // back save fails, only the back text is used.
        if (!frontSaved || !backSaved) {
            StringBuilder sb = new StringBuilder();
            if (!frontSaved) {
                sb.append("请识别身份证正面照片;");
            }
            if (!backSaved) {
                sb.append("请识别身份证背面照片");
            }
            singleSubscriber.onError(new Exception(sb.toString()));
            DialogUtils.dismissDialog(this.activity, this.activity.progressDialog);
            return;
        }
        // backFile is set here, before success is emitted, because VerifyIdCardTokenCallback later
        // reads it for the back upload.
        this.activity.frontFile = frontImage;
        this.activity.backFile = backImage;
        singleSubscriber.onSuccess(frontImage);
    }
}
