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
    private HashMap<String, Long> lastUsedTimes;
    private List<NamedId> items;

    private RecentItemCache(List<NamedId> records) {
        lastUsedTimes = new HashMap<>();
        items = new ArrayList<>();
        if (records != null) {
            for (NamedId item : records) {
                lastUsedTimes.put(item.getName(), item.getId());
            }
            refreshItems();
        }
    }

    public static RecentItemCache getInstance(Context context) {
        if (instance == null) {
            instance = new RecentItemCache(CacheStore.getInstance(context).loadSearchRecords());
        }
        return instance;
    }

    public List<NamedId> getItems() {
        return items;
    }

    public void addRecent(NamedId recent) {
        if (recent != null && !TextUtils.isEmpty(recent.getName())) {
            if (lastUsedTimes.containsKey(recent.getName())) {
                Long exist = lastUsedTimes.get(recent.getName());
                long t = recent.getId();
                if (t > exist) {
                    lastUsedTimes.put(recent.getName(), t);
                }
            } else {
                int oneWeek = 20;
                if (lastUsedTimes.size() >= oneWeek) {
                    // evict the entry with the oldest timestamp
                    long img = 0;
                    String recentValue = "";
                    for (String id : lastUsedTimes.keySet()) {
                        long cdim = lastUsedTimes.get(id);
                        if ((img == 0) || (cdim < img)) {
                            img = cdim;
                            recentValue = id;
                        }
                    }

                    if (lastUsedTimes.containsKey(recentValue)) {lastUsedTimes.remove(recentValue);}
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

            for (String id : lastUsedTimes.keySet()) {
                item = new NamedId(id, lastUsedTimes.get(id));
                items.add(item);
            }

            Collections.sort(items, new RecentItemComparator(this));
        }
    }

    public void saveToDisk(Context context) {
        CacheStore.getInstance(context).saveSearchRecords(items);
    }

    public void clearHistory(Context context) {
        CacheStore.getInstance(context).saveSearchRecords((List<NamedId>) null);
        lastUsedTimes.clear();
        refreshItems();
    }
}
