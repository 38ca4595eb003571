/*
 * Click listener tied to a single NamedLink. When the view is tapped, it opens the link's URL
 * through UrlRouter from the homepage fragment's activity.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.view.View;

import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.data.carousel.NamedLink;

class ItemClickListener implements View.OnClickListener {
    final NamedLink item;
    final HomepageFragment fragment;

    ItemClickListener(HomepageFragment fragment, NamedLink item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        UrlRouter.open(fragment.getActivity(), item.getUrl());
    }
}
