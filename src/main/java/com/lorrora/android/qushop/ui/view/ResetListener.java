package com.lorrora.android.qushop.ui.view;

/**
 * Single no-argument callback fired when a dismissal happens.
 */
public interface DismissCallback {
    void onDismiss();
}
