/*
 * Handles the result of a detail request for BaiTiaoFragment by switching the page between its
 * refreshable content and its reload view. When the response has data, it stops any refresh
 * spinner, shows the refresh container, hands the response to onInfoLoaded and hides the reload
 * view. On failure it shows the reload view, hides the container and dismisses the progress
 * dialog.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.view.View;

import com.lorrora.android.qushop.data.DetailResponse;

import dev.journey.base.http.ApiCallback;
import dev.journey.base.util.DialogUtils;

class BaiTiaoRequestCallback extends ApiCallback<DetailResponse> {

	final BaiTiaoFragment fragment;

	BaiTiaoRequestCallback(BaiTiaoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(DetailResponse response) {
		if (fragment.refreshHelper.isRefreshing()) {
			fragment.refreshHelper.setRefreshing(false);
		}
		// A response with null data changes nothing on the page; it only ends the loading.
		if (response.getData() != null) {
			if (fragment.refreshHelper.getVisibility() == View.INVISIBLE) {
				fragment.refreshHelper.setVisibility(View.VISIBLE);
			}
			fragment.onInfoLoaded(response);
			fragment.reloadView.setVisibility(View.INVISIBLE);
		} else {
			DialogUtils.dismissDialog(fragment.getActivity(), fragment.progressDialog);
		}
	}

	@Override
	public void onFailure(Throwable e) {
		fragment.reloadView.setVisibility(View.VISIBLE);
		if (fragment.refreshHelper.isRefreshing()) {
			fragment.refreshHelper.setRefreshing(false);
		}
		fragment.refreshHelper.setVisibility(View.INVISIBLE);
		DialogUtils.dismissDialog(fragment.getActivity(), fragment.progressDialog);
	}

}
