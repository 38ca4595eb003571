/*
 * Shows or hides SearchActivity's clear-input icon as the keyword text changes. Only
 * afterTextChanged does any work.
 */
package com.lorrora.android.qushop.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    SearchTextWatcher(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // When there is text and the icon is not yet visible, the icon is shown, for example after
        // typing "a" into an empty field.
        if (editable != null && !TextUtils.isEmpty(editable.toString()) && this.activity.imCancelInput.getVisibility() != View.VISIBLE) {
            this.activity.imCancelInput.setVisibility(View.VISIBLE);
        } else if ((editable == null || TextUtils.isEmpty(editable.toString())) && this.activity.imCancelInput.getVisibility() == View.VISIBLE) {
            this.activity.imCancelInput.setVisibility(View.INVISIBLE);
        }
    }
}
