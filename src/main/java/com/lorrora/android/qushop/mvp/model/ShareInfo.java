package com.lorrora.android.qushop.mvp.model;

/**
 * What a share sends: parsed from the title, description, webpageurl and imgurl parameters of a
 * lorrora://share URL.
 */
public class ShareInfo {
    private String title;
    private String description;
    private String url;
    private String imageUrl;

    public ShareInfo(String title, String description, String url, String imageUrl) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
