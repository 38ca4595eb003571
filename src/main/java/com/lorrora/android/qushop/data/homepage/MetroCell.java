package com.lorrora.android.qushop.data.homepage;

import com.lorrora.android.qushop.data.UrlRouter;

/**
 * One entry of the home page's category grid: {"title", "img", "url"}.
 */
public class MetroCell extends UrlRouter {
    private String title;
    private String img;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return img;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
