package dev.journey.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; a null context or an empty message shows nothing.
 */
public class ToastUtil {

    public static void show(Context context, String message) {
        if (context == null || message == null || message.length() == 0) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
