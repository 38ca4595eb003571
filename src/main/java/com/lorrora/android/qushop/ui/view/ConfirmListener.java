package com.lorrora.android.qushop.ui.view;

import com.lorrora.android.qushop.data.IntRange;

/**
 * Called with the price range that the filter menu's confirm button applies.
 */
public interface ConfirmListener {

    void onConfirm(IntRange range);

}
