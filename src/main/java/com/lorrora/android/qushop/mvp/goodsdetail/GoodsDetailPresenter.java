/*
 * Work the goods-detail screen hands off: loading goods by SKU and optional activity id, and
 * submitting an order. It also fills the views the screen passes in, such as the tab and item
 * grids, the detail web view, the stage grid and the countdown label.
 */
package com.lorrora.android.qushop.mvp.goodsdetail;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.lorrora.android.qushop.ui.view.ItemClickListener;

public interface GoodsDetailPresenter {

    void showDetailGrid(ViewGroup tabsContainer, DetailContent goods);

    void showDetailGridWithListener(ViewGroup container, DetailContent detailContent, ItemClickListener listener);

    void bindWebView(WebView webView);

    void bindStageGrid(GridView mStageGrid, BaseAdapter priceAdapter);

    void bindCountDown(TextView countDown, int count);

    void bindStage(TextView stageView, PriceInfo info);

    void submitOrder(String skuId, int userInfoId, String configTerm, String activityId);

    void loadGoods(String skuId, String activityId);

}
