/*
 * Builds the ID-card and liveness license managers from the activity and tells FaceIdHandler the
 * outcome: message 1 only when both managers' a() return a value above zero, otherwise message 2.
 */
package com.lorrora.android.qushop.ui.activity;

import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.livenessdetection.LivenessLicenseManager;

class LicenseCheckRunnable implements Runnable {

    final FaceIdNetWorkWarrantyActivity activity;

    LicenseCheckRunnable(FaceIdNetWorkWarrantyActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {

        IDCardQualityLicenseManager idManager = this.activity.createIdCardLicenseManager();
        LivenessLicenseManager liveNessManager = this.activity.createLivenessLicenseManager();

        // Both checks must pass; for example, values 5 and 0 send message 2.
        if (idManager.a() > 0L && liveNessManager.a() > 0L) {
            this.activity.handler.sendEmptyMessage(1);
        } else {
            this.activity.handler.sendEmptyMessage(2);
        }

    }
}
