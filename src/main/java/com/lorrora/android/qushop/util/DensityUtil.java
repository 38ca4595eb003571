/*
 * Converts dp and sp to pixels with the display metrics' own formula.
 */
package com.lorrora.android.qushop.util;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtil {

    public static float dpToPx(Context context, float dp) {
        // The result is not rounded. At density 2.75, 10 dp gives 27.5.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float sp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. At scale 2.75, 14 sp is 38.5 and
        // returns 39.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
