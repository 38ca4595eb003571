/*
 * Builds a hierarchical URI from a scheme, an authority and a query map.
 */
package com.lorrora.android.qushop.util;

import android.net.Uri;

import java.util.Map;

public class UriUtils {

    /**
     * scheme://authority?k=v&..., each value encoded as a query parameter.
     */
    public static Uri build(String scheme, String authority, Map<String, String> query) {
        Uri.Builder builder = new Uri.Builder().scheme(scheme).authority(authority);
        for (Map.Entry<String, String> entry : query.entrySet()) {
            // appendQueryParameter encodes key and value; parameters follow the map's iteration
            // order.
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }
}
