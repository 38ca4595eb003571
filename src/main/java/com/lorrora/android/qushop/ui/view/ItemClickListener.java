package com.lorrora.android.qushop.ui.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Click callback named onItemClick2, taking AdapterView's click arguments.
 */
public interface ItemClickListener {
    void onItemClick2(AdapterView<?> parent, View view, int position, long id);
}
