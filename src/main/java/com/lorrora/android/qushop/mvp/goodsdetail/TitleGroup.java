/*
 * Pairs a title with its GoodsDetailItem list; showDetailGridWithListener builds one GridTitleView
 * from each group.
 */
package com.lorrora.android.qushop.mvp.goodsdetail;

import java.util.List;

public class TitleGroup {

    private String title;

    private List<GoodsDetailItem> items;

    public String getTitle(){
        return title;
    }

    public List<GoodsDetailItem> getItems() {
        return items;
    }
}
