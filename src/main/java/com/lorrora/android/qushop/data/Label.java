/*
 * Holds one text value, read through getText.
 */
package com.lorrora.android.qushop.data;

public class Label {
    String text;

    public String getText() {
        return text;
    }
}
