/*
 * Closes the centered dialog when the view it is attached to is clicked. It reaches the activity
 * that DialogUtils needs through the owner's fragment.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.view.View;

import com.lorrora.android.qushop.ui.view.CenteredDialog;

import dev.journey.base.util.DialogUtils;

class ActionClickListener implements View.OnClickListener {
    final HomepagePopupImageListener owner;
    final CenteredDialog dialog;

    ActionClickListener(HomepagePopupImageListener owner, CenteredDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissDialog(owner.fragment.getActivity(), dialog);
    }
}
