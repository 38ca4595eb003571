/*
 * Callback that receives the index of a selected entry.
 */
package com.lorrora.android.qushop.ui.view;

public interface IndexListener {

    void onIndexSelected(int index);

}
