/*
 * Glide module that sets the decode format Glide uses when it builds its instance. It adds no
 * loaders or other components.
 */
package com.lorrora.android.qushop.data;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

public class CustomGlideModule  implements GlideModule {
    @Override
    public void registerComponents(Context context, Glide glide) {

    }

    /**
     * registerComponents is left empty; only the builder gets ALWAYS_ARGB_8888.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // ARGB_8888 stores four bytes per pixel, so decoded images keep full color and alpha at a
        // higher memory cost per bitmap.
        builder.setDecodeFormat(DecodeFormat.ALWAYS_ARGB_8888);
    }
}
