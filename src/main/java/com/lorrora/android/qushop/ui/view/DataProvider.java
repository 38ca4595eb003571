/*
 * Supplies an IntRange through getData and has a refresh hook.
 */
package com.lorrora.android.qushop.ui.view;

import com.lorrora.android.qushop.data.IntRange;

public interface DataProvider {

    IntRange getData();

    void refresh();
}
