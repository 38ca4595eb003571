/*
 * Read-only name and value string pair; the fields are package-private and only read through
 * getters.
 */
package com.lorrora.android.qushop.data;

public class NamedValue {

    String name;

    String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
