/*
 * Frame view that inflates layout_hot_search_item into itself and sends its clicks to the owning
 * HotSearchLayout, which serves as the click listener.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.lorrora.android.qushop.R;

public class HotSearchItemView extends FrameLayout implements Marker {
    final HotSearchLayout hotSearchLayout;

    public HotSearchItemView(HotSearchLayout hotSearchLayout, Context context) {
        super(context);
        this.hotSearchLayout = hotSearchLayout;
        inflate(getContext(), R.layout.layout_hot_search_item, this);
        setOnClickListener(hotSearchLayout);
    }
}
