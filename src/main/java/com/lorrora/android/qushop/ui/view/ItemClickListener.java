package com.lorrora.android.qushop.ui.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Click callback for a GridTitleView item, taking AdapterView's click arguments.
 */
public interface ItemClickListener {
    void onGridItemClick(AdapterView<?> parent, View view, int position, long id);
}
