/*
 * Handles a successful API reply by passing the content string from the reply's data to
 * UrlRouter.open, using the owning fragment's activity as the context.
 */
package com.lorrora.android.qushop.ui.fragment;

import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.data.carousel.DataWrapper;

import dev.journey.base.http.ApiCallback;

class BaiTiaoAddressCallback extends ApiCallback<DataWrapper> {
    final BaiTiaoFragment fragment;

    BaiTiaoAddressCallback(BaiTiaoFragment baiTiaoFragment) {
        this.fragment = baiTiaoFragment;
    }

    @Override
    public void onSuccess(DataWrapper dataWrapper) {
        UrlRouter.open(this.fragment.getActivity(), dataWrapper.getData().getContent());
    }
}
