/*
 * Serializable response wrapping one GoodsListPage; getPage may return null.
 */
package com.lorrora.android.qushop.data;

import java.io.Serializable;

public class GoodsPageResponse implements Serializable {
    private GoodsListPage page;

    public GoodsListPage getPage() {
        return page;
    }
}
