/*
 * Serializable ad made of a name and a URL, equal to another NamedLink when both the name and the
 * URL match.
 */
package com.lorrora.android.qushop.data.carousel;

import android.text.TextUtils;

import java.io.Serializable;

public class NamedLink extends AbstractAd implements Serializable {
    String url;
    String name;

    public NamedLink(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NamedLink) {
            NamedLink link = (NamedLink) obj;
            // An other link with an empty name or URL is never equal; a null on this side gives
            // false through String.equals.
            if (!TextUtils.isEmpty(link.getName()) && !TextUtils.isEmpty(link.getUrl())) {
                return link.getName().equals(getName()) && link.getUrl().equals(getUrl());
            }

            return false;
        }

        return false;
    }
}
