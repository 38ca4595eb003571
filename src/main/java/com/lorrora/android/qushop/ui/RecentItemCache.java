/*
 * Keeps up to 20 recent search names in memory, each paired with a timestamp stored in the NamedId
 * id. One shared instance is loaded from CacheStore on first use. Each change updates the
 * name-to-time map first and then rebuilds the sorted list with refreshItems, so the list always
 * mirrors the map. Nothing is written to storage until saveToDisk, except clearHistory, which
 * wipes storage at once.
 */
package com.lorrora.android.qushop.ui;

import android.content.Context;
import android.text.TextUtils;

import com.lorrora.android.qushop.ui.supermarket.NamedId;
import com.lorrora.android.qushop.util.CacheStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class RecentItemCache {
    private static RecentItemCache instance;
    /**
     * The map is the source of truth: one entry per name, holding its newest time.
     */
    private HashMap<String, Long> lastUsedTimes;
    /**
     * A derived view, newest first, that refreshItems rebuilds from the map.
     */
    private List<NamedId> items;

    private RecentItemCache(List<NamedId> records) {
        lastUsedTimes = new HashMap<>();
        items = new ArrayList<>();
        if (records != null) {
            for (NamedId item : records) {
                lastUsedTimes.put(item.getName(), item.getId());
            }
            // Without this, stored records would sit in the map but the list would stay empty
            // until the next add.
            refreshItems();
        }
    }

    public static RecentItemCache getInstance(Context context) {
        if (instance == null) {
            // Created lazily from stored records; any context passed on later calls is ignored.
            instance = new RecentItemCache(CacheStore.getInstance(context).loadSearchRecords());
        }
        return instance;
    }

    public List<NamedId> getItems() {
        // Returns the live list, so callers see it cleared and refilled on each change.
        return items;
    }

    public void addRecent(NamedId recent) {
        if (recent != null && !TextUtils.isEmpty(recent.getName())) {
            if (lastUsedTimes.containsKey(recent.getName())) {
                Long exist = lastUsedTimes.get(recent.getName());
                long t = recent.getId();
                // A repeated name only moves forward in time; an older or equal time leaves it as
                // it was.
                if (t > exist) {
                    lastUsedTimes.put(recent.getName(), t);
                }
            } else {
                int maxItems = 20;
                // With 20 names already stored, the one with the smallest time is dropped first.
                // For example, with times 1..20 and a new name at 25, the name at 1 goes, and the
                // count stays at 20.
                if (lastUsedTimes.size() >= maxItems) {
                    // evict the entry with the oldest timestamp
                    long oldestTime = 0;
                    String oldestName = "";
                    for (String name : lastUsedTimes.keySet()) {
                        long time = lastUsedTimes.get(name);
                        // A zero oldestTime means "nothing chosen yet", so the first entry seen
                        // always becomes the starting candidate.
                        if ((oldestTime == 0) || (time < oldestTime)) {
                            oldestTime = time;
                            oldestName = name;
                        }
                    }

                    if (lastUsedTimes.containsKey(oldestName)) {lastUsedTimes.remove(oldestName);}
                }
                lastUsedTimes.put(recent.getName(), recent.getId());
            }
            refreshItems();
        }
    }

    public void refreshItems() {
        items.clear();
        if (!lastUsedTimes.isEmpty()) {
            NamedId item;

            for (String name : lastUsedTimes.keySet()) {
                item = new NamedId(name, lastUsedTimes.get(name));
                items.add(item);
            }

            // Newest first: times 9, 3, 7 end up as 9, 7, 3.
            Collections.sort(items, new RecentItemComparator(this));
        }
    }

    public void saveToDisk(Context context) {
        // Saves the sorted list, not the map, so the stored order is newest first.
        CacheStore.getInstance(context).saveSearchRecords(items);
    }

    public void clearHistory(Context context) {
        // Storage is cleared before memory, so a reload right after this finds no records.
        CacheStore.getInstance(context).saveSearchRecords(null);
        lastUsedTimes.clear();
        refreshItems();
    }
}
