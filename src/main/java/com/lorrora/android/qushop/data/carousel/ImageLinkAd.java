/*
 * Linkable and titled ad backed by an attribute map; getTitle returns the "img" entry, getUrl the
 * "url" entry, and missing keys give null.
 */
package com.lorrora.android.qushop.data.carousel;

import java.util.Map;

public class ImageLinkAd implements Linkable, Titled {
    protected Map<String, String> attributes;

    public ImageLinkAd(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    /**
     * 图片URL
     */
    @Override
    public String getTitle() {
        return attributes.get("img");
    }

    @Override
    public String getUrl() {
        return attributes.get("url");
    }
}
