/*
 * Shows toasts but drops any that come too soon after the last one shown. Every call goes through
 * showToastFor, which skips null contexts and empty messages. It keeps the time of the last shown
 * toast in a static field shared by all callers.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Calendar;

public class ToastUtils {

    /**
     * Time of the last shown toast, in milliseconds; it starts at 0, so the first toast always
     * shows.
     */
    private static long lastToastTime;

    public static void showResourceToast(Context context, int stringId) {
        String text = context.getResources().getString(stringId);
        if (!TextUtils.isEmpty(text)) {
            showToastFor(context, text, Toast.LENGTH_SHORT);
        }
    }

    public static void showToast(Context context, String msg) {
        showToastFor(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToastFor(Context context, String msg, int duration) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast toast = Toast.makeText(context, msg, duration);
            // The wait depends on the new toast's duration, 5000 ms for LENGTH_LONG and 2000 ms
            // otherwise; e.g. a short toast 1500 ms after the last one is dropped.
            long delay = duration == Toast.LENGTH_LONG ? 5000L : 2000L;
            if (lastToastTime + delay < Calendar.getInstance().getTimeInMillis()) {
                //没有上个toast 或者 间隔已经够
                toast.show();
                lastToastTime = Calendar.getInstance().getTimeInMillis();
            }
        }
    }
}
