/*
 * Time range given by a start value and an end value as longs.
 */
package com.lorrora.android.qushop.data;

public interface Period {
    long getStartTime();
    long getEndTime();
}
