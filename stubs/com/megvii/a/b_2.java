// Stand-in for Megvii's licence manager (obfuscated com.megvii.a.b_2), which fetches licences for
// the registered SDK licence managers from Megvii's licence server. This stand-in is a licence
// server that always refuses: nothing is fetched and no registered manager ever gets a licence.
package com.megvii.a;

import android.content.Context;

import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.livenessdetection.LivenessLicenseManager;

public class b_2 {
    public b_2(Context context) {
    }

    /** Registers the ID-card quality licence manager; the refusing server grants it nothing. */
    public void a(IDCardQualityLicenseManager manager) {
    }

    /** Registers the liveness licence manager; the refusing server grants it nothing. */
    public void a(LivenessLicenseManager manager) {
    }

    /**
     * Asks the licence server for the registered managers' licences for this device key.
     *
     * @return false: the server refuses, no licence is granted
     */
    public boolean c(String uuid) {
        return false;
    }
}
