package com.lorrora.android.qushop.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class ImageUtils {

    /**
     * A rounded outline in the given colour with a transparent inside, for tags whose text has the
     * same colour.
     */
    public static Drawable createRoundRectDrawable(int color, float cornerRadius, float strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.TRANSPARENT);
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke((int) strokeWidth, color);
        return drawable;
    }

    /**
     * Loads the image at url (width x height px) as the picture of one state of target (e.g.
     * android.R.attr.state_selected, or its negative for "not selected"), showing the placeholder
     * resource (0 = none) until it loads or when it fails, and redraws view.
     */
    public static void loadImageState(Context context, String url, int placeholderResId, int state,
                                      StateListDrawable target, ImageView view, int width, int height) {
        LayerDrawable slot = new LayerDrawable(new Drawable[]{new ColorDrawable(Color.TRANSPARENT)});
        slot.setId(0, 1);
        target.addState(new int[]{state}, slot);
        Glide.with(context).load(url).placeholder(placeholderResId).error(placeholderResId)
                .into(new StateImageTarget(slot, target, view, width, height));
    }

    private static class StateImageTarget extends SimpleTarget<GlideDrawable> {
        private final LayerDrawable slot;
        private final StateListDrawable target;
        private final ImageView view;

        StateImageTarget(LayerDrawable slot, StateListDrawable target, ImageView view, int width, int height) {
            super(width, height);
            this.slot = slot;
            this.target = target;
            this.view = view;
        }

        private void show(Drawable drawable) {
            if (drawable != null) {
                slot.setDrawableByLayerId(1, drawable);
                // Setting the drawable again makes the view lay out the new picture.
                view.setImageDrawable(null);
                view.setImageDrawable(target);
            }
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            show(placeholder);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            show(errorDrawable);
        }

        @Override
        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
            show(resource);
        }
    }
}
