/*
 * Holder type with no fields, and a constructor that does nothing.
 */
package com.lorrora.android.qushop.ui.supermarket;

class PlaceholderHolder {
    PlaceholderHolder() {
    }
}
