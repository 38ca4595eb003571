package com.lorrora.android.qushop.ui.view;

/**
 * Single no-argument callback fired when the filter menu's reset button is pressed.
 */
public interface ResetListener {
    void onReset();
}
