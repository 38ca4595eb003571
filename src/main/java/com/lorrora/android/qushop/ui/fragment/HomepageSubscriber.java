package com.lorrora.android.qushop.ui.fragment;

import android.view.View;

import com.lorrora.android.qushop.data.carousel.module.HomeData;
import com.lorrora.android.qushop.data.carousel.module.HomeResponse;

import dev.journey.base.http.ApiCallback;
import dev.journey.base.util.DialogUtils;

/**
 * A null response or null data leaves the page as it was; the progress dialog and refresh spinner
 * end either way.
 */
class HomepageSubscriber extends ApiCallback<HomeResponse>
{
    final HomepageFragment fragment;

    HomepageSubscriber(HomepageFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(HomeResponse homeResponse)
    {
        if (homeResponse != null && homeResponse.data != null)
        {
            // loadModules runs first, so showHomeResponse and the fields read below see the
            // loaded modules.
            homeResponse.data.loadModules();
            fragment.showHomeResponse(homeResponse);
            HomeData data = homeResponse.data;
            fragment.goodsCateKey = data.title;
            fragment.showSplashIfNeeded(data.summary);
            fragment.setMessageInfo(data.meta);
            fragment.showFloatAdFromMap(data.extras);
            fragment.setSearchHint(data.subtitle);
            fragment.topTitleLayout.setVisibility(View.VISIBLE);
        }
        DialogUtils.dismissDialog(fragment.getActivity(), fragment.progressDialog);
        fragment.stopRefreshing();
    }

    @Override
    public void onFailure(Throwable throwable)
    {
        // On failure the loading view replaces the content.
        DialogUtils.dismissDialog(fragment.getActivity(), fragment.progressDialog);
        fragment.showLoadingView();
        fragment.stopRefreshing();
    }
}
