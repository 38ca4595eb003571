/*
 * Checks both license managers that VerifyIdCardActivity creates and reports the outcome to the
 * activity's handler as message 1 or 2. VerifyIdCardHandler treats 1 as dismiss-only and 2 as
 * dismiss plus a retry dialog.
 */
package com.lorrora.android.qushop.ui.activity;

import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.livenessdetection.LivenessLicenseManager;

class VerifyIdCardCheckRunnable implements Runnable {
    final VerifyIdCardActivity activity;

    VerifyIdCardCheckRunnable(VerifyIdCardActivity verifyIdCardActivity) {
        this.activity = verifyIdCardActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        IDCardQualityLicenseManager createIdCardLicenseManager = this.activity.createIdCardLicenseManager();
        LivenessLicenseManager createLivenessLicenseManager = this.activity.createLivenessLicenseManager();
        // If either a() result is 0 or below, message 2 is sent; message 1 is sent only when both
        // are above 0.
        if (createIdCardLicenseManager.a() <= 0 || createLivenessLicenseManager.a() <= 0) {
            this.activity.handler.sendEmptyMessage(2);
        } else {
            this.activity.handler.sendEmptyMessage(1);
        }
    }
}
