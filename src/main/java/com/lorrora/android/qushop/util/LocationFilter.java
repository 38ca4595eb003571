package com.lorrora.android.qushop.util;

/**
 * Receives a location fix; returns true to accept it.
 */
public interface LocationFilter {
    boolean matchesLocation(double latitude, double longitude);
}
