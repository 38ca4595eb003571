/*
 * Logs messages at info or debug level; a null message is logged as the text "null".
 */
package dev.journey.base.log;

import android.util.Log;

public class LogUtils {

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
