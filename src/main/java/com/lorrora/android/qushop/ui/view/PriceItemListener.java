package com.lorrora.android.qushop.ui.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Click callback for the filter menu's price list, with AdapterView's arguments.
 */
public interface PriceItemListener {
    public void onPriceItemClick(AdapterView<?> parent, View view, int position, long id);
}
