/*
 * Anything that can supply a URL through getUrl.
 */
package com.lorrora.android.qushop.data.carousel;

public interface Linkable {
    String getUrl();
}
