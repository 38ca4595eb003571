/*
 * Callback for BaseListFragment loads. It uses the raw ApiCallback type, so a result of any type
 * reaches onDataLoaded. On success with a non-null result, it shows the list, ends the dialog and
 * the spinner, then hands the data over. On failure, it ends both and shows the empty view.
 */
package com.lorrora.android.qushop.ui.testFamework;

import dev.journey.base.http.ApiCallback;
import dev.journey.base.util.DialogUtils;

class BaseListSubscriber extends ApiCallback {
    final BaseListFragment fragment;

    BaseListSubscriber(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        if (o != null) {
            fragment.showContent();
            DialogUtils.dismissDialog(fragment.getActivity(), fragment.progressDialog);
            fragment.stopRefreshing();
            fragment.onDataLoaded(o);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        DialogUtils.dismissDialog(fragment.getActivity(), fragment.progressDialog);
        fragment.stopRefreshing();
        fragment.showEmptyView();
    }
}
