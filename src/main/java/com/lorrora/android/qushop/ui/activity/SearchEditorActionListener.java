/*
 * Runs a search when the soft keyboard's search action fires in SearchActivity's keyword field.
 */
package com.lorrora.android.qushop.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        // Only the IME search action is consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            handled = true;
            // The keyword is read before the field is cleared, so doSearch still receives the
            // typed text.
            String currentKeyword = this.activity.currentKeyword();
            if (!TextUtils.isEmpty(currentKeyword)) {
                this.activity.etKeyword.setText("");
            }
            // doSearch runs even for an empty keyword; in that case only the clearing of the field
            // is skipped.
            this.activity.doSearch(currentKeyword);
        }
        return handled;
    }
}
