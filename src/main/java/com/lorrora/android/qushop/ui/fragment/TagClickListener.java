/*
 * Click listener for the homepage popup ad dialog. It reads the ad from the clicked view's tag,
 * routes to the ad's URL, and then dismisses the dialog.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.view.View;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.data.carousel.HomepageAd;
import com.lorrora.android.qushop.ui.view.CenteredDialog;

import dev.journey.base.util.DialogUtils;

/**
 * Opens the ad's link when the clicked view carries a HomepageAd under R.id.key_homepage_data.
 */
class TagClickListener implements View.OnClickListener {
    final HomepagePopupImageListener owner;
    final CenteredDialog dialog;

    TagClickListener(HomepagePopupImageListener owner, CenteredDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag(R.id.key_homepage_data);
        // A tag of any other type, or no tag, skips navigation, but the dialog below is dismissed
        // in every case.
        if (tag != null && tag instanceof HomepageAd) {
            String url = ((HomepageAd) tag).getUrl();
            UrlRouter.open(owner.fragment.getActivity(), url);
        }
        DialogUtils.dismissDialog(owner.fragment.getActivity(), dialog);
    }
}
