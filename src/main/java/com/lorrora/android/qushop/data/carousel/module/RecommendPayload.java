/*
 * The Gson target for the recommend entry, holding only its list of links.
 */
package com.lorrora.android.qushop.data.carousel.module;

import com.lorrora.android.qushop.data.carousel.Link;

import java.util.List;

public class RecommendPayload {
    List<Link> items;

    public List<Link> getItems() {
        return items;
    }
}
