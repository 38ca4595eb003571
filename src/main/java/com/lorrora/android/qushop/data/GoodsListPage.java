/*
 * One page of goods with a title and a count. The count is stored on its own and is not taken from
 * the size of the goods list.
 */
package com.lorrora.android.qushop.data;

import java.util.List;

public class GoodsListPage {
    private String title;
    private int count;
    private List<Goods> goods;

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public List<Goods> getGoods() {
        return goods;
    }
}
