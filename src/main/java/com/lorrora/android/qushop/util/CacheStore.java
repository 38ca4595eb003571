/*
 * One SharedPreferences file, "cache_store", reached through a lazily created singleton. Search
 * history is kept as a comma-separated string, and the cart as a Gson JSON map of item id to
 * count. Each save writes through apply(), so later loads see the change at once while the disk
 * write happens in the background.
 */
package com.lorrora.android.qushop.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrora.android.qushop.ui.supermarket.NamedId;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's small persistent store: search history, supermarket cart and chosen shop.
 */
public class CacheStore {
    private static CacheStore instance;
    private final SharedPreferences prefs;

    private CacheStore(Context context) {
        // The application context is used, so the singleton does not hold on to the activity that
        // created it.
        prefs = context.getApplicationContext().getSharedPreferences("cache_store", Context.MODE_PRIVATE);
    }

    /**
     * synchronized stops two threads from each creating an instance on first use. Later calls
     * ignore the context.
     */
    public static synchronized CacheStore getInstance(Context context) {
        if (instance == null) {
            instance = new CacheStore(context);
        }
        return instance;
    }

    /**
     * Stored as "id:name,id:name" with URL-encoded names, the form NamedId(String) parses.
     */
    public List<NamedId> loadSearchRecords() {
        List<NamedId> records = new ArrayList<>();
        String saved = prefs.getString("search_records", "");
        if (!TextUtils.isEmpty(saved)) {
            // Names are URL-encoded when saved, so a comma inside a name is stored as %2C and does
            // not split a record. An empty stored value gives an empty list.
            for (String record : saved.split(",")) {
                records.add(new NamedId(record));
            }
        }
        return records;
    }

    /**
     * null clears the history.
     */
    public void saveSearchRecords(List<NamedId> records) {
        StringBuilder saved = new StringBuilder();
        if (records != null) {
            for (NamedId record : records) {
                if (saved.length() > 0) {
                    saved.append(',');
                }
                // For example, id 7 with the name "a b" is stored as "7:a+b".
                saved.append(record.getId()).append(':').append(URLEncoder.encode(record.getName()));
            }
        }
        prefs.edit().putString("search_records", saved.toString()).apply();
    }

    /**
     * Cart counts by item id; empty, never null, when nothing is stored.
     */
    public HashMap<String, Integer> loadCart() {
        return new Gson().fromJson(prefs.getString("cart", "{}"),
                new TypeToken<HashMap<String, Integer>>() {
                }.getType());
    }

    public int getCartTotal() {
        int total = 0;
        // This is the sum of all counts, not the number of distinct items. For example,
        // {"a":2,"b":3} gives 5.
        for (Integer count : loadCart().values()) {
            total += count;
        }
        return total;
    }

    /**
     * null clears the cart.
     */
    public void saveCart(HashMap<String, Integer> cart) {
        // null is saved as "{}", so loadCart then returns an empty map.
        prefs.edit().putString("cart", new Gson().toJson(cart == null ? new HashMap<String, Integer>() : cart)).apply();
    }

    public void saveLocation(String shopId, String buildingId) {
        // Both keys are written in one edit, so they are stored together.
        prefs.edit().putString("shop_id", shopId).putString("building_id", buildingId).apply();
    }
}
