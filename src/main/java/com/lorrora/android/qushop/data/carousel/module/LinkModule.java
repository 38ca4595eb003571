/*
 * A topic link module with view type 27 that holds a url and a name, with no setters in this
 * class. It is valid only when both are non-empty strings.
 */
package com.lorrora.android.qushop.data.carousel.module;

import android.text.TextUtils;

import com.lorrora.android.qushop.data.UrlRouter;

import java.io.Serializable;

public class LinkModule extends UrlRouter implements ViewModule, Serializable {

    String url;
    String name;

    @Override
    public int getViewType() {
        return 27;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(name);
    }

    @Override
    public String getUrl() {
        return url;
    }
}
