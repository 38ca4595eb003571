/*
 * Holds a flash sale's payload as private fields read through getters, with no setters.
 */
package com.lorrora.android.qushop.mvp.goodsdetail;

import java.util.List;

/**
 * Flash-sale payload: seconds left, sale price, items left and the installment stages.
 */
public class FlashSaleData {
    private int remainingSeconds;
    private String price;
    private int leftCount;
    /**
     * These are the same PriceInfo type as DetailContent.getStages, so bindStage can format
     * entries from either list.
     */
    private List<PriceInfo> stages;
    private int defaultStageIndex;

    public int getRemainingSeconds() {
        return remainingSeconds;
    }

    public String getPrice() {
        return price;
    }

    public int getLeftCount() {
        return leftCount;
    }

    public List<PriceInfo> getStages() {
        return stages;
    }

    public int getDefaultStageIndex() {
        return defaultStageIndex;
    }
}
