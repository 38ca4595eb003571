/*
 * Delivery details for a product: a title, a note that falls back to a fixed default message, text
 * lines joined into one description, and promo tags.
 */
package com.lorrora.android.qushop.data;

import android.text.TextUtils;

import java.util.ArrayList;

public class DeliveryInfo {
    private String title;
    private String note;
    private ArrayList<String> lines;
    private ArrayList<PromoTag> tags;

    /**
     * Puts the separator only between entries, so ["a","b","c"] with "\n" gives "a\nb\nc". A null
     * or empty lines list gives "".
     */
    private String join(String separator) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; lines != null && i < lines.size(); i++) {
            result.append(lines.get(i));
            if (i != lines.size() - 1) {
                result.append(separator);
            }
        }
        return result.toString();
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        // A null or empty note is replaced by the fixed default message, so this getter never
        // returns null.
        return TextUtils.isEmpty(note) ? "先消费后付款，送货到寝室" : note;
    }

    public String getDescription() {
        return join("\n");
    }

    public ArrayList<PromoTag> getTags() {
        return tags;
    }
}
