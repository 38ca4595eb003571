/*
 * Serializable UrlRouter with text and an enabled flag; getUrl returns the text, so the text is
 * what callers of getUrl receive.
 */
package com.lorrora.android.qushop.data.carousel;

import com.lorrora.android.qushop.data.UrlRouter;

import java.io.Serializable;

public class FlaggedItem extends UrlRouter implements Serializable {
    String text;
    boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled(){
        return enabled;
    }

    @Override
    public String getUrl() {
        return text;
    }
}
