/*
 * Selection callback taking the same arguments as AdapterView's item-selected callback.
 */
package com.lorrora.android.qushop.ui.view;

import android.view.View;
import android.widget.AdapterView;

public interface ItemSelectedListener {
    void onItemSelected(AdapterView<?> parent, View view, int position, long id);
}
