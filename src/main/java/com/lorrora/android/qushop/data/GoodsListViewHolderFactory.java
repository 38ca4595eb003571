package com.lorrora.android.qushop.data;

import android.content.Context;

/**
 * Ignores the requested type and always builds a GoodsListItemViewHolder, matching that holder's
 * single view type 0.
 */
public class GoodsListViewHolderFactory extends ViewHolderFactory {

    @Override
    public ViewBinder createViewHolder(Context context, int type) {
        return new GoodsListItemViewHolder(context);
    }

}
