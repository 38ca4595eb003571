/*
 * Web tab page with an extra RadioButton driven by a FlaggedItem. onCreateView finds the button
 * and attaches TabWebCheckClickListener. Each time the page is selected, the button shows the
 * item's enabled state, or is hidden when there is no item. A click opens the item's URL through
 * UrlRouter and clears both the button and the item's flag.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.data.carousel.FlaggedItem;

public class TabWebCheckFragment extends TabWebFragment {
    
    private View rootView;
    private RadioButton checkBox;
    private FlaggedItem checkedItem;

    private void updateCheckButton() {
        // Before onCreateView the button is null and nothing changes; with a button but no item,
        // the button is hidden.
        if (this.checkedItem == null || this.checkBox == null) {
            if (this.checkBox != null) {
                this.checkBox.setVisibility(View.GONE);
                return;
            }
            return;
        }
        this.checkBox.setVisibility(View.VISIBLE);
        this.checkBox.setChecked(checkedItem.isEnabled());
    }

    final void onCheckClicked() {
        if (checkedItem != null) {
            UrlRouter.open(getActivity(), this.checkedItem.getUrl());
            // The flag is cleared after opening, so the next updateCheckButton shows the button
            // unchecked.
            checkBox.setChecked(false);
            this.checkedItem.setEnabled(false);
        }
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        // The button is refreshed after the base class handles the selection.
        updateCheckButton();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_web_check;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.checkBox = (RadioButton) this.rootView.findViewById(R.id.cb_check);
        this.checkBox.setOnClickListener(new TabWebCheckClickListener(this));
        return this.rootView;
    }

    /**
     * Setting an item does not refresh the button; that happens at the next onPageSelected.
     */
    public void setCheckedItem(FlaggedItem flaggedItem) {
        this.checkedItem = flaggedItem;
    }
}
