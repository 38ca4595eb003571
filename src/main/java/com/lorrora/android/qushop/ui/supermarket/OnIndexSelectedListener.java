/*
 * Callback with a single method that receives one chosen index.
 */
package com.lorrora.android.qushop.ui.supermarket;

public interface OnIndexSelectedListener {
    public abstract void onIndexSelected(int index);
}
