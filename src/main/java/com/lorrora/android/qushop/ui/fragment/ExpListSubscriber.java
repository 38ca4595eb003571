/*
 * Receives the result of the category tree request started by ExpListFragment.loadData. On success
 * it calls addAllOptions on the tree before reading its groups, then hands them to the fragment.
 * Success and failure both dismiss the fragment's progress dialog.
 */
package com.lorrora.android.qushop.ui.fragment;

import com.lorrora.android.qushop.data.carousel.CategoryGroup;
import com.lorrora.android.qushop.data.carousel.CategoryTree;

import java.util.List;

import dev.journey.base.http.ApiCallback;
import dev.journey.base.util.DialogUtils;

/**
 * A null tree leaves the list as it was, and closes the progress dialog.
 */
class ExpListSubscriber extends ApiCallback<CategoryTree>
{
    final ExpListFragment fragment;

    ExpListSubscriber(ExpListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CategoryTree categoryTree) {
        if (categoryTree != null) {
            // addAllOptions is called before groups is read, so the groups read below reflect its
            // changes.
            categoryTree.addAllOptions();
            List<CategoryGroup> groups = categoryTree.groups;
            ExpListFragment.applyItems(fragment, groups);
        }
        DialogUtils.dismissDialog(fragment.getActivity(), fragment.progressDialog);
    }

    @Override
    public void onFailure(Throwable throwable)
    {
        DialogUtils.dismissDialog(fragment.getActivity(), fragment.progressDialog);
    }
}
