/*
 * Serializable category entry with banner image, banner link, display, id, image, name and a list
 * of SubCategory children. Only banner, banner link, name and children have getters.
 */
package com.lorrora.android.qushop.data.carousel;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable {

    private String banner;
    private String bannerUrl;
    private String display;
    private String id;
    private String img;
    private String name;
    private List<SubCategory> children;

    public String getBanner() {
        return banner;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getName() {
        return name;
    }

    public List<SubCategory> getChildren() {
        return children;
    }

    /**
     * The label and field names in this output (DataBean, banner_url, childCates) differ from the
     * Java names; children print through SubCategory.toString.
     */
    @Override
    public String toString() {
        return "DataBean{" +
                "banner='" + banner + '\'' +
                ", banner_url='" + bannerUrl + '\'' +
                ", display='" + display + '\'' +
                ", id='" + id + '\'' +
                ", img='" + img + '\'' +
                ", name='" + name + '\'' +
                ", childCates=" + children +
                '}';
    }
}
