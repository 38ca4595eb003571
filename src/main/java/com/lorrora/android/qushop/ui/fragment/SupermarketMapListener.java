/*
 * Location filter that accepts every location and, while doing so, opens the fragment's location
 * page, passing longitude before latitude.
 */
package com.lorrora.android.qushop.ui.fragment;

import com.lorrora.android.qushop.util.LocationFilter;

class SupermarketMapListener implements LocationFilter {
    final SupermarketFragment fragment;

    SupermarketMapListener(SupermarketFragment supermarketFragment) {
        this.fragment = supermarketFragment;
    }

    @Override
    public boolean matchesLocation(double latitude, double longitude) {
        fragment.openLocationPage(longitude, latitude);
        return true;
    }
}
