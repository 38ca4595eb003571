/*
 * Converts between pixels and sp. The sp-to-pixel direction goes through DensityUtil.
 */
package com.lorrora.android.qushop.util;

import android.content.Context;

public class DensityUtils {

    public static int px2sp(Context context, int px) {
        // Divides by scaledDensity, which includes the user's font scale, then rounds. At
        // scaledDensity 3, 44 px is about 14.67 and returns 15.
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return DensityUtil.sp2px(context, sp);
    }
}
