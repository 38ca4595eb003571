// Stand-in for an obfuscated page-analytics SDK class (com.d.a.g), which no registry serves.
// Activities report onPause/onResume with a(Context)/b(Context), fragments report page start/end
// with a(String)/b(String). This plain stand-in records and sends nothing.
package com.d.a;

import android.content.Context;

public final class g {

    private g() {
    }

    /** The activity is paused. */
    public static void a(Context context) {
    }

    /** The activity is resumed. */
    public static void b(Context context) {
    }

    /** A page (fragment) starts being shown. */
    public static void a(String page) {
    }

    /** A page (fragment) stops being shown. */
    public static void b(String page) {
    }
}
