package com.lorrora.android.qushop.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.HomepageAdStore;
import com.lorrora.android.qushop.data.carousel.HomepageAd;
import com.lorrora.android.qushop.ui.view.CenteredDialog;

import dev.journey.common.dialog.DialogUtils;

/**
 * Shows the homepage popup once its image has loaded.
 */
class HomepagePopupImageListener implements com.a.a.h.h<String, com.a.a.d.d.b.b_2> {
    final HomepageFragment fragment;
    final HomepageAd popupData;

    HomepagePopupImageListener(HomepageFragment homepageFragment, HomepageAd homepageAd) {
        this.fragment = homepageFragment;
        this.popupData = homepageAd;
    }

    @Override
    public boolean a(Exception exception, String model, com.a.a.h.b.k<com.a.a.d.d.b.b_2> target, boolean isFirstResource) {
        // On failure no popup is shown, and adShown stays unchanged.
        return false;
    }

    @Override
    public boolean a(com.a.a.d.d.b.b_2 resource, String model, com.a.a.h.b.k<com.a.a.d.d.b.b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
        View view = LayoutInflater.from(this.fragment.c()).inflate(R.layout.dialog_homepage_popup, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The ad data travels on the image view's tag under key_homepage_data.
        imageView.setTag(R.id.key_homepage_data, this.popupData);
        imageView.setImageDrawable(resource);
        CenteredDialog dialog = CenteredDialog.create(fragment.c()).setCustomView(view);
        // Both click listeners receive the dialog.
        view.findViewById(R.id.img_action).setOnClickListener(new ActionClickListener(this, dialog));
        imageView.setOnClickListener(new TagClickListener(this,dialog));
        // Made non-cancelable.
        dialog.setCancelable(false);
        DialogUtils.showDialog(this.fragment.c(), dialog);
        // The ad is saved and adShown set only after the dialog has been shown.
        HomepageAdStore.saveHomepageAd(this.fragment.c(), this.popupData);
        this.fragment.adShown = true;
        return false;
    }
}
