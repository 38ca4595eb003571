/*
 * Glide listener for the home page popup ad. Once the image loads, it builds a non-cancelable
 * centered dialog showing the image, attaches ActionClickListener to the action view and
 * TagClickListener to the image, each given the dialog, and shows it. It then stores the ad
 * through HomepageAdStore and sets the fragment's adShown flag. A failed load only returns false.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.HomepageAdStore;
import com.lorrora.android.qushop.data.carousel.HomepageAd;
import com.lorrora.android.qushop.ui.view.CenteredDialog;

import dev.journey.base.util.DialogUtils;

class HomepagePopupImageListener implements RequestListener<String, GlideDrawable> {
    final HomepageFragment fragment;
    final HomepageAd popupData;

    HomepagePopupImageListener(HomepageFragment homepageFragment, HomepageAd homepageAd) {
        this.fragment = homepageFragment;
        this.popupData = homepageAd;
    }

    @Override
    public boolean onException(Exception exception, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        // Returning false leaves the failure to Glide's usual handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        View view = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.dialog_homepage_popup, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The ad is tagged on the image under key_homepage_data, where code holding the view can
        // read it back.
        imageView.setTag(R.id.key_homepage_data, this.popupData);
        imageView.setImageDrawable(resource);
        CenteredDialog dialog = CenteredDialog.create(fragment.getActivity()).setCustomView(view);
        view.findViewById(R.id.img_action).setOnClickListener(new ActionClickListener(this, dialog));
        imageView.setOnClickListener(new TagClickListener(this,dialog));
        // Not cancelable, so the back key and outside taps do not close the dialog.
        dialog.setCancelable(false);
        DialogUtils.showDialog(this.fragment.getActivity(), dialog);
        // The ad is saved and adShown set only after the dialog is shown, so a failed image load
        // records nothing.
        HomepageAdStore.saveHomepageAd(this.fragment.getActivity(), this.popupData);
        this.fragment.adShown = true;
        // Returning false also lets Glide put the drawable on its own target as usual.
        return false;
    }
}
