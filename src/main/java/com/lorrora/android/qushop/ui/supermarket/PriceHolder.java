/*
 * Plain holder for the name and price text views of one price row.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.widget.TextView;

public class PriceHolder {
    public TextView nameView;
    public TextView priceView;
}
