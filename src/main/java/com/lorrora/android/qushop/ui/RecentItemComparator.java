/*
 * Orders NamedId records by their id, read as a time, from largest to smallest.
 */
package com.lorrora.android.qushop.ui;

import com.lorrora.android.qushop.ui.supermarket.NamedId;

import java.util.Comparator;

class RecentItemComparator implements Comparator {
    final RecentItemCache cache;

    RecentItemComparator(RecentItemCache cache) {
        super();
        this.cache = cache;
    }

    public int compareByTime(NamedId item1, NamedId item2) {
        // Ids 5 and 3 give -1, so 5 sorts first; equal ids give 0.
        return item1.getId() > item2.getId() ? -1 : (item1.getId() == item2.getId() ? 0 : 1);
    }

    @Override
    public int compare(Object first, Object second) {return this.compareByTime((NamedId) first, (NamedId) second);}
}
