/*
 * Start, bind-to-view and stop hooks for a component's lifecycle.
 */
package com.lorrora.android.qushop.ui.view;

import android.view.View;

public interface LifecycleCallback {

    void onStart();

    void onBind(View view);

    void onStop();

}
