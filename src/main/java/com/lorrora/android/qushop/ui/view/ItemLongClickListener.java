package com.lorrora.android.qushop.ui.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Long-press callback with AdapterView's arguments, and it returns nothing.
 */
public interface ItemLongClickListener {
    public void onItemLongClick(AdapterView<?> parent, View view, int position, long id);
}
