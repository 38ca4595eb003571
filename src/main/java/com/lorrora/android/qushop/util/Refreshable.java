package com.lorrora.android.qushop.util;

/**
 * Something that redraws itself from the current time, e.g. a countdown.
 */
public interface Refreshable {
    void refresh();
}
