/*
 * Response carrying a list of the GoodsItem objects that GoodsListItemViewHolder binds.
 */
package com.lorrora.android.qushop.data;

import java.util.ArrayList;

public class GoodsListResponse extends BaseResponse {
    private ArrayList<GoodsItem> goods;

    public ArrayList<GoodsItem> getGoods() {
        return goods;
    }
}
