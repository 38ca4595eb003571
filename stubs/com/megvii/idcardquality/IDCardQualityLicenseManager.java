// Stand-in for Megvii's ID-card quality SDK licence manager. The licence-server stand-in
// (com.megvii.a.b_2) never grants a licence, so none is ever cached here.
package com.megvii.idcardquality;

import android.content.Context;

public class IDCardQualityLicenseManager {
    public IDCardQualityLicenseManager(Context context) {
    }

    /**
     * @return the expiry of the cached licence; 0: no licence
     */
    public long a() {
        return 0;
    }
}
