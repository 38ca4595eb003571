/*
 * Entry with a title, a url and a string flag. isEnabled is true only for the exact lowercase
 * "true", so "True", "1" or null read as off.
 */
package com.lorrora.android.qushop.data;

public class ToggleItem {
    private String title;
    private String enabled;
    private String url;

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return "true".equals(enabled);
    }

    public String getUrl() {
        return url;
    }
}
