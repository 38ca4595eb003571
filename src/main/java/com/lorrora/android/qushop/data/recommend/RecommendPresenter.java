package com.lorrora.android.qushop.data.recommend;

import android.content.Context;

import com.lorrora.android.qushop.data.api2.HomeApi;

/**
 * Loads the recommended goods page by page (pages count from 1). One page is loaded at a time,
 * and nothing more once the server has no more goods.
 */
public class RecommendPresenter {
    RecommendView view;
    HomeApi api;
    int page;
    boolean finished;
    boolean loading;

    public RecommendPresenter(Context context, RecommendView view, HomeApi api) {
        this.view = view;
        this.api = api;
    }

    public void loadNextPage() {
        if (finished || loading) {
            return;
        }
        loading = true;
        api.getRecommendGoods(page + 1).enqueue(new RecommendCallback(this));
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
