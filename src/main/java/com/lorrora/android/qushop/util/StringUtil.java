package com.lorrora.android.qushop.util;

import android.text.TextUtils;

import java.util.Map;

public class StringUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Joins the map as "k1=v1&k2=v2" for the part after "?". Values are taken as they are (callers
     * encode them where needed); a null value gives "k=", an empty map "".
     */
    public static String toQueryString(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(entry.getKey()).append('=').append(TextUtils.isEmpty(entry.getValue()) ? "" : entry.getValue());
        }
        return query.toString();
    }
}
