/*
 * Callback that receives the current horizontal and vertical scroll offsets.
 */
package com.lorrora.android.qushop.ui.view;

public interface PositionListener {

    public void onScroll(float scrollX, float scrollY);

}
