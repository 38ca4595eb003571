/*
 * Home-page ad with an image URL, a link URL and enabled and visible flags kept as strings. The
 * two-argument constructor sets both flags to "true". The flag checks lowercase the string and
 * look for "true", so "TRUE" counts. equals matches on image and link only, which is what
 * HomepageAdStore relies on.
 */
package com.lorrora.android.qushop.data.carousel;

import android.text.TextUtils;

import java.io.Serializable;

public class HomepageAd extends AbstractAd implements Serializable {
    String visibleFlag;
    String enabledFlag;
    String imageUrl;
    String linkUrl;

    public HomepageAd(String image, String url) {
        // The order here is enabled first, then visible.
        this("true", "true", image, url);
    }

    public HomepageAd(String enabled, String visible, String image, String url) {
        this.visibleFlag = visible;
        this.enabledFlag = enabled;
        this.imageUrl = image;
        this.linkUrl = url;
    }

    public boolean isEnabled() {
        return enabledFlag != null && enabledFlag.toLowerCase().contains("true");
    }

    public boolean isVisible() {
        return visibleFlag != null && visibleFlag.toLowerCase().contains("true");
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getUrl() {
        return linkUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof HomepageAd) {
            HomepageAd ad = (HomepageAd) obj;
            // The other ad must have a non-empty image and link, the same check saveHomepageAd
            // makes before storing.
            if (!TextUtils.isEmpty(ad.getImageUrl()) && !TextUtils.isEmpty(ad.getUrl())) {
                // If this ad's own image or link is null, String.equals gives false.
                return ad.getImageUrl().equals(getImageUrl()) && ad.getUrl().equals(getUrl());
            }

            return false;
        }

        return false;
    }
}
