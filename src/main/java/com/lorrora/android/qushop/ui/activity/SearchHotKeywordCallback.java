/*
 * Loads hot search keywords into SearchActivity. A success replaces the stored list and refreshes
 * the hot-search layout; a failure is ignored.
 */
package com.lorrora.android.qushop.ui.activity;

import com.lorrora.android.qushop.data.carousel.ModuleGroup;

import dev.journey.base.http.ApiCallback;

class SearchHotKeywordCallback extends ApiCallback<ModuleGroup> {
    final SearchActivity activity;

    SearchHotKeywordCallback(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    /**
     * On failure the earlier keywords and layout stay as they were.
     */
    @Override // dev.journey.base.http.ApiCallback
    public void onFailure(Throwable th) {
    }

    @Override // dev.journey.base.http.ApiCallback
    public void onSuccess(ModuleGroup moduleGroup) {
        // The list is cleared before addAll, so it is replaced rather than added to.
        this.activity.hotKeywords.clear();
        this.activity.hotKeywords.addAll(moduleGroup.items);
        this.activity.hotSearchLayout.setHotWords(this.activity.hotKeywords);
        // Animated only after setHotWords, so the fade shows the new list.
        this.activity.animateHotSearch();
    }
}
