/*
 * Plain pair of URL and title, read through getters.
 */
package com.lorrora.android.qushop.data.carousel;

public class Link {
    String url;
    String title;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
