package com.lorrora.android.qushop.ui.view;

import com.lorrora.android.qushop.data.IntRange;

/**
 * Called with the IntRange that the loaded data covers.
 */
public interface DataCallback {

    void onDataLoaded(IntRange range);

}
