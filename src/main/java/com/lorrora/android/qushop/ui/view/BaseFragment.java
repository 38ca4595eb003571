/*
 * Base fragment for pages that sit in a tab layout and expose item details. The item getters here
 * forward to the injected ItemInfo provider, falling back to null for text and 0 for numbers when
 * none is set. Page selection and updates both refresh the attached TabLayout's selection. Set the
 * tab layout and provider before these calls are made, or they do nothing.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class BaseFragment extends Fragment implements ExtendedItemInfo {

    /**
     * Public and also set through setTabLayout; may be null, which refreshTabs allows for.
     */
    public TabLayout tabLayout;
    /**
     * Source for every item getter below; null until setInfoProvider is called.
     */
    protected ItemInfo infoProvider;

    /**
     * Lets the page handle Back first, and says whether it did. Off by default. Subclasses
     * override it to opt in.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onPageSelected() {
        refreshTabs();
    }

    protected void refreshTabs() {
        if (tabLayout != null) {
            tabLayout.updateSelection();
        }
    }

    public void hideKeyboard(){
        // Detached fragments have no activity, so there is no window to hide a keyboard from.
        if (getActivity() == null){
            return;
        }
        // Hiding needs the focused view's window token; with no focused view there is nothing to
        // hide.
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public String getTitle() {
        return infoProvider == null ? null : infoProvider.getTitle();
    }

    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void setInfoProvider(ItemInfo infoProvider) {
        this.infoProvider = infoProvider;
    }

    /**
     * Ignores the extra string and only refreshes the tab selection; a subclass overrides this to
     * use the string.
     */
    public void onUpdate(String extra) {
        refreshTabs();
    }

    @Override
    public int getStatus() {
        return infoProvider == null ? 0 : infoProvider.getStatus();
    }

    @Override
    public String getImageUrl() {
        return infoProvider == null ? null : infoProvider.getImageUrl();
    }

    @Override
    public String getImageUrlSmall() {
        return infoProvider == null ? null : infoProvider.getImageUrlSmall();
    }

    @Override
    public String getPrice() {
        return infoProvider == null ? null : infoProvider.getPrice();
    }

    @Override
    public String getOriginalPrice() {
        return infoProvider == null ? null : infoProvider.getOriginalPrice();
    }

    @Override
    public String getDesc() {
        return infoProvider == null ? null : infoProvider.getDesc();
    }

    @Override
    public String getDescShort() {
        return infoProvider == null ? null : infoProvider.getDescShort();
    }

    @Override
    public int getCount() {
        return infoProvider == null ? 0 : infoProvider.getCount();
    }

    @Override
    public int getMaxCount() {
        return infoProvider == null ? 0 : infoProvider.getMaxCount();
    }
}
