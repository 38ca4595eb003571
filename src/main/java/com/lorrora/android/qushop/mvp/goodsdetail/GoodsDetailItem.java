package com.lorrora.android.qushop.mvp.goodsdetail;

/**
 * One SKU choice of a TitleGroup (e.g. a colour or a size): its label, the SKU it opens, and
 * whether it is the current one and can be picked.
 */
public class GoodsDetailItem {
    private String skuId;
    private String name;
    private boolean selected;
    private boolean available;

    public String getSkuId() {
        return skuId;
    }

    public String getName() {
        return name;
    }

    /**
     * The label, the same text as getName.
     */
    public String getTitle() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isAvailable() {
        return available;
    }
}
