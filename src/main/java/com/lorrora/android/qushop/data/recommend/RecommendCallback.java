package com.lorrora.android.qushop.data.recommend;

import com.lorrora.android.qushop.data.carousel.RecommendResponse;

import dev.journey.base.http.ApiCallback;

/**
 * A page with goods is appended and counted; an empty page ends the list. A failed load may be
 * tried again.
 */
class RecommendCallback extends ApiCallback<RecommendResponse> {
    final RecommendPresenter presenter;

    RecommendCallback(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RecommendResponse response) {
        presenter.loading = false;
        if (response != null && response.getData() != null && response.getData().isValid(response)) {
            presenter.page++;
            presenter.view.appendItems(response);
        } else {
            presenter.view.showEmpty();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.loading = false;
    }
}
