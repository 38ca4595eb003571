/*
 * Declares a single getter that returns a title string.
 */
package com.lorrora.android.qushop.data.carousel;

public interface Titled {
    String getTitle();
}
