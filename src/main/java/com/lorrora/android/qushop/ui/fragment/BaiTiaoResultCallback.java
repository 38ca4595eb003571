/*
 * Receives a goods page for the BaiTiao fragment and closes its progress dialog. When the page has
 * goods, it replaces the fragment's plan list and shows the plan at the page's count.
 */
package com.lorrora.android.qushop.ui.fragment;

import com.lorrora.android.qushop.data.GoodsListPage;
import com.lorrora.android.qushop.data.GoodsPageResponse;

import dev.journey.base.http.ApiCallback;
import dev.journey.base.util.CollectionUtils;
import dev.journey.base.util.DialogUtils;

/**
 * Fills the plan grid from a goods page. A failure only closes the progress dialog.
 */
class BaiTiaoResultCallback extends ApiCallback<GoodsPageResponse> {
    final BaiTiaoFragment fragment;

    BaiTiaoResultCallback(BaiTiaoFragment baiTiaoFragment) {
        this.fragment = baiTiaoFragment;
    }

    @Override
    public void onFailure(Throwable th) {
        DialogUtils.dismissDialog(this.fragment.getActivity(), this.fragment.progressDialog);
    }

    @Override
    public void onSuccess(GoodsPageResponse goodsPageResponse) {
        GoodsListPage page = goodsPageResponse.getPage();
        // On success the dialog is dismissed only while it is showing, whereas onFailure dismisses
        // it unconditionally.
        if (this.fragment.progressDialog.isShowing()) {
            DialogUtils.dismissDialog(this.fragment.getActivity(), this.fragment.progressDialog);
        }
        // A null page or an empty goods list leaves the current plans, selection and activity name
        // unchanged.
        if (page != null && !CollectionUtils.isEmpty(page.getGoods())) {
            this.fragment.plans.clear();
            this.fragment.plans.addAll(page.getGoods());
            this.fragment.planAdapter.notifyDataSetChanged();
            // page.getCount() is used as an index into the new plans, so it must lie between 0 and
            // the goods size minus 1 or the get below throws; with three goods, a count of 2
            // selects and shows the third.
            this.fragment.planAdapter.setSelectedPosition(page.getCount());
            this.fragment.resizePlanGrid();
            this.fragment.activityName = page.getTitle();
            this.fragment.showPlan(this.fragment.plans.get(page.getCount()));
        }
    }
}
