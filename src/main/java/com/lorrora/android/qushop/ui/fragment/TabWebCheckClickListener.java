/*
 * Click listener for the web check tab: a click on the view with id cb_check calls the fragment's
 * onCheckClicked, and clicks on any other view are ignored.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.view.View;

import com.lorrora.android.qushop.R;

class TabWebCheckClickListener implements View.OnClickListener {
    final TabWebCheckFragment fragment;

    TabWebCheckClickListener(TabWebCheckFragment tabWebCheckFragment) {
        this.fragment = tabWebCheckFragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_check:
                fragment.onCheckClicked();
                return;
            default:
                return;
        }
    }
}
