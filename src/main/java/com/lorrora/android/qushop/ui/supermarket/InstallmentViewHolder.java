/*
 * Caches the two TextViews of one installment row for view reuse.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.widget.TextView;

public class InstallmentViewHolder 
{
    public TextView titleView;
    public TextView priceView;
}
