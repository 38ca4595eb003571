package com.lorrora.android.qushop.data.recommend;

import com.lorrora.android.qushop.data.carousel.RecommendResponse;

/**
 * Shows the pages of recommended goods that RecommendPresenter loads.
 */
public interface RecommendView {

    void showEmpty();

    void appendItems(RecommendResponse response);
}
