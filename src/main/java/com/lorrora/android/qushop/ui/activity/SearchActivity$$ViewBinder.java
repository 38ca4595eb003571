/*
 * Looks up ten views of SearchActivity's layout by id and stores each in the matching field of the
 * target; unbind sets those same ten fields back to null.
 */
package com.lorrora.android.qushop.ui.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lorrora.android.qushop.R;

/**
 * The type bound lets bind and unbind write SearchActivity's package-private view fields directly.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent from the
        // layout, and castView then casts the view to the field's declared type.
        target.tvBack = finder.castView(finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
        target.etKeyword = finder.castView(finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword'"), R.id.et_keyword, "field 'etKeyword'");
        target.tvSearch = finder.castView(finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'");
        target.imCancelInput = finder.castView(finder.findRequiredView(source, R.id.im_cancel_input, "field 'imCancelInput'"), R.id.im_cancel_input, "field 'imCancelInput'");
        target.rlInputKeyword = finder.castView(finder.findRequiredView(source, R.id.rl_input_keyword, "field 'rlInputKeyword'"), R.id.rl_input_keyword, "field 'rlInputKeyword'");
        target.searchHot = finder.castView(finder.findRequiredView(source, R.id.search_hot, "field 'searchHot'"), R.id.search_hot, "field 'searchHot'");
        // The id hs_hot_search feeds the field hotSearchLayout, so the two names differ here,
        // unlike the other lines.
        target.hotSearchLayout = finder.castView(finder.findRequiredView(source, R.id.hs_hot_search, "field 'hotSearchLayout'"), R.id.hs_hot_search, "field 'hotSearchLayout'");
        target.searchCookie = finder.castView(finder.findRequiredView(source, R.id.search_cookie, "field 'searchCookie'"), R.id.search_cookie, "field 'searchCookie'");
        target.lvSearchKeyWordsHistory = finder.castView(finder.findRequiredView(source, R.id.lv_search_key_words_history, "field 'lvSearchKeyWordsHistory'"), R.id.lv_search_key_words_history, "field 'lvSearchKeyWordsHistory'");
        target.tvNoSearchRecord = finder.castView(finder.findRequiredView(source, R.id.tv_no_search_record, "field 'tvNoSearchRecord'"), R.id.tv_no_search_record, "field 'tvNoSearchRecord'");
    }

    /**
     * Drops every view reference that bind set, so the target holds no views after unbinding; a
     * field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.tvBack = null;
        target.etKeyword = null;
        target.tvSearch = null;
        target.imCancelInput = null;
        target.rlInputKeyword = null;
        target.searchHot = null;
        target.hotSearchLayout = null;
        target.searchCookie = null;
        target.lvSearchKeyWordsHistory = null;
        target.tvNoSearchRecord = null;
    }
}
