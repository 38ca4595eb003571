/*
 * Receives recommendation results for the home page list and appends them to the fragment's
 * goodsList, which backs goodsAdapter. An empty result adds an EmptyModule row and marks
 * recommendLoader finished so no more pages are asked for. A batch adds the group title row the
 * first time and then the product rows that HomeModuleBuilder builds from the response.
 */
package com.lorrora.android.qushop.ui.fragment;

import com.lorrora.android.qushop.data.carousel.RecommendResponse;
import com.lorrora.android.qushop.data.carousel.module.EmptyModule;
import com.lorrora.android.qushop.data.carousel.module.GroupTitleModule;
import com.lorrora.android.qushop.data.carousel.module.HomeModuleBuilder;
import com.lorrora.android.qushop.data.carousel.module.ViewModule;
import com.lorrora.android.qushop.data.recommend.RecommendView;

import java.util.List;

class HomepageDataCallback implements RecommendView {
    /**
     * The group title row, added as this same object each time recommendTitleAdded is false.
     */
    final GroupTitleModule data;
    final HomepageFragment fragment;


    HomepageDataCallback(HomepageFragment homepageFragment, GroupTitleModule titleModule) {
        this.fragment = homepageFragment;
        this.data = titleModule;
    }

    @Override
    public void showEmpty() {
        this.fragment.goodsList.add(new EmptyModule());
        // Every change to goodsList is followed by notifyDataSetChanged so the list redraws with
        // the new rows.
        this.fragment.goodsAdapter.notifyDataSetChanged();
        this.fragment.recommendLoader.setFinished(true);
    }

    @Override
    public void appendItems(RecommendResponse recommendResponse) {
        // recommendTitleAdded makes the title go in once, before the first batch. A refresh clears it.
        if (!this.fragment.recommendTitleAdded) {
            this.fragment.goodsList.add(this.data);
            this.fragment.recommendTitleAdded = true;
        }
        HomeModuleBuilder builder = new HomeModuleBuilder();
        builder.addProductRows(recommendResponse);
        List<ViewModule> modules = builder.getModules();
        this.fragment.goodsList.addAll(modules);
        this.fragment.goodsAdapter.notifyDataSetChanged();
    }

}
