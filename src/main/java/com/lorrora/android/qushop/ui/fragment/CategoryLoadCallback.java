package com.lorrora.android.qushop.ui.fragment;

import android.text.TextUtils;

import com.lorrora.android.qushop.data.carousel.Category;
import com.lorrora.android.qushop.data.carousel.CategoryResponse;
import com.lorrora.android.qushop.data.carousel.SubCategory;
import com.lorrora.android.qushop.ui.view.ToastUtils;

import java.util.ArrayList;

import dev.journey.base.http.ApiCallback;
import retrofit2.Call;

/**
 * Fills the category screen's lists from the response, then builds the adapters.
 */
class CategoryLoadCallback extends ApiCallback<CategoryResponse> {

    final CategoryFragment fragment;

    CategoryLoadCallback(CategoryFragment categoryFragment) {
        fragment = categoryFragment;
    }

    @Override
    public void onResult(Call<CategoryResponse> call, final CategoryResponse response) {
        super.onResult(call, response);
        fragment.progressDialog.dismiss();
        // A reply without data leaves the screen empty.
        if (response.getData() == null) {
            return;
        }
        // titles and subCategoryLists get one entry per category, so they share indexes with categoryList.
        for (int i = 0; i < response.getData().size(); i++) {
            final Category category = response.getData().get(i);
            fragment.categoryList.add(category);
            fragment.titles.add(category.getName());
            // bannerUrls and bannerLinks skip categories with an empty banner, so they share indexes
            // with each other, not with the other lists.
            if (!TextUtils.isEmpty(category.getBanner())) {
                fragment.bannerUrls.add(category.getBanner());
                fragment.bannerLinks.add(category.getBannerUrl());
            }
            // The children list is cast to ArrayList. Its runtime type must be ArrayList, or this
            // throws ClassCastException.
            fragment.subCategoryLists.add((ArrayList<SubCategory>) category.getChildren());
        }

        fragment.bannerHandler.sendEmptyMessage(0);
        // The adapters are built only after every category has been added.
        fragment.initAdapters();
    }

    @Override
    public void onFailure(Throwable t) {
        // On failure the dialog is closed and the error message is shown as a toast.
        fragment.progressDialog.dismiss();
        ToastUtils.showToast(fragment.getActivity(), t.getMessage());
    }

}
