/*
 * Parses a ratio string written either as a plain float or as a numerator/denominator pair.
 */
package com.lorrora.android.qushop.ui.view;

import android.text.TextUtils;

public class FloatParser {

    /**
     * 解析小数或"a/b"形式的比例，失败时返回0
     */
    public static float parseFloatRatio(String ratioString) {
        float ratio = 0;
        if (!TextUtils.isEmpty(ratioString)) {
            try {
                ratio = Float.parseFloat(ratioString);
            } catch (Exception e) {
                // A string that is not a plain number is split on the slash, so "4/3" gives 4 / 3
                // = 1.333. "1/0" gives Infinity because float division does not throw, and three
                // parts such as "1/2/3" give 0.
                String[] sub = ratioString.split("/");
                if (sub.length == 2) {
                    try {
                        ratio = Float.parseFloat(sub[0]) / Float.parseFloat(sub[1]);
                    } catch (Exception e2) {
                        ratio = 0;
                    }
                } else {
                    ratio = 0;
                }
            }
        }
        return ratio;
    }
}
