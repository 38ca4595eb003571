/*
 * Display data for a promo tag: main text, subtext, a label shown in full-width parentheses, and a
 * color read from a hex string.
 */
package com.lorrora.android.qushop.data;

import android.graphics.Color;

public class PromoTag {
    private String text;
    private String colorValue;
    private String subText;
    private String label;

    public int getColor() {
        try {
            // Adds a missing "#", so "ff0000" and "#ff0000" both parse to red. Any parse failure
            // falls back to Color.BLACK.
            if (colorValue != null && !colorValue.startsWith("#")) {
                return Color.parseColor("#" + colorValue);
            } else {
                return Color.parseColor(colorValue);
            }
        } catch (Exception e) {
            return Color.BLACK;
        }
    }

    public String getText() {
        return text;
    }

    public String getSubText() {
        return subText;
    }

    public String getFormattedLabel() {
        // Wraps the label in full-width parentheses, so "new" becomes "（new）".
        return "（" + label + "）";
    }
}
