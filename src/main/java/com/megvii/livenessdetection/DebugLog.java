/*
 * Sends warning and error messages to the Android log under the one tag defined here.
 */
package com.megvii.livenessdetection;

import android.util.Log;

/**
 * 调试日志
 */
public final class DebugLog {
    private static final String TAG = "LivenessDetection";

    public static void logWarning(String msg) {
        Log.w(TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
