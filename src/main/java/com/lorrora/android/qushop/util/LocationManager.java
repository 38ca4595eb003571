/*
 * Fetches one location fix that a caller's filter accepts. It first tries each enabled provider's
 * cached fix and only then subscribes for live updates. getInstance keeps one instance per system
 * client. requestLocation stores the filter, and onLocationChanged, run on the main looper, tests
 * each new fix against it until one passes and then unsubscribes.
 */
package com.lorrora.android.qushop.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Looper;

/**
 * Gets one location fix from the system location client for a LocationFilter: the last known fix
 * if the filter accepts it, otherwise the first new fix that it accepts.
 */
public class LocationManager implements LocationListener {
    private static LocationManager instance;
    private final android.location.LocationManager client;
    private LocationFilter filter;

    private LocationManager(android.location.LocationManager client) {
        this.client = client;
    }

    public static synchronized LocationManager getInstance(android.location.LocationManager client) {
        if (instance == null || instance.client != client) {
            instance = new LocationManager(client);
        }
        return instance;
    }

    /**
     * Does nothing without the location permission.
     */
    public void requestLocation(LocationFilter filter) {
        try {
            // Returns at the first cached fix the filter accepts, so the filter may be called
            // several times here before any updates are requested.
            for (String provider : client.getProviders(true)) {
                Location last = client.getLastKnownLocation(provider);
                if (last != null && filter.matchesLocation(last.getLatitude(), last.getLongitude())) {
                    return;
                }
            }
            // Drops any earlier registration before the filter is swapped, so an older pending
            // request stops getting fixes and only the newest filter is served.
            client.removeUpdates(this);
            this.filter = filter;
            for (String provider : client.getProviders(true)) {
                // Each enabled provider is asked for fixes at least 1000 ms apart with no minimum
                // distance; with none enabled nothing is requested.
                client.requestLocationUpdates(provider, 1000, 0, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Clearing the filter makes fixes already queued from other providers do nothing after the
        // first accepted one.
        if (filter != null && filter.matchesLocation(location.getLatitude(), location.getLongitude())) {
            filter = null;
            client.removeUpdates(this);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
