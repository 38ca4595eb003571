/*
 * Appends the stored text after the given string, so "ab" with stored "cd" gives "abcd".
 */
package com.lorrora.android.qushop.data;

public class TextSuffix {
    private String text;

    public String appendSuffix(String text) {
        return text + this.text;
    }
}
