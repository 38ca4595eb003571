/*
 * Runnable that scrolls GoodsListActivity's list by a computed distance.
 */
package com.lorrora.android.qushop.ui.activity;

import com.lorrora.android.qushop.ui.supermarket.ProductAdapter;

class GoodsListScrollRunnable implements Runnable {
    final GoodsListActivity activity;

    GoodsListScrollRunnable(GoodsListActivity goodsListActivity) {
        this.activity = goodsListActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        // With lastFirstVisibleItem 4, cachedItemHeight 200 and filterOffset 100, the distance is
        // -(5*200) - 100 = -1100.
        this.activity.goodsListView.smoothScrollBy((-(this.activity.lastFirstVisibleItem + 1)) * ProductAdapter.cachedItemHeight - this.activity.filterOffset, 3000);
    }
}
