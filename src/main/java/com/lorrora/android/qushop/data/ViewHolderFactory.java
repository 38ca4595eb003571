/*
 * Abstract factory that builds a new ViewBinder for a Context and a view type.
 */
package com.lorrora.android.qushop.data;

import android.content.Context;

public abstract class ViewHolderFactory {
    public abstract ViewBinder createViewHolder(Context context, int viewType);
}
