package com.lorrora.android.qushop.data.carousel.module;

/**
 * Defines the structure of page meta.
 */
public class PageMeta {
    private String title;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
