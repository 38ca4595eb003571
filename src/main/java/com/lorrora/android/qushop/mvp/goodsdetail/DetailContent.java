/*
 * Carries one goods detail record as private fields read only through getters. There are no
 * setters, and each getter returns the stored value or list itself, not a copy.
 */
package com.lorrora.android.qushop.mvp.goodsdetail;

import java.util.List;

/**
 * Goods detail payload: name, stock, price texts, banner images, installment stages, tab texts and
 * SKU groups, and the URL of the detail page.
 */
public class DetailContent {
    private String name;
    /**
     * "0" means out of stock.
     */
    private String stockStatus;
    private String cheapText;
    private String exclusiveText;
    private List<String> images;
    private String price;
    private String instruction;
    private int defaultStageIndex;
    private List<PriceInfo> stages;
    private String detailUrl;
    /**
     * GoodsDetailPresenterImpl.showDetailGrid inflates one TextView per entry and calls size() on
     * this list without a null check, so it must be non-null there.
     */
    private List<String> texts;
    /**
     * showDetailGridWithListener adds one GridTitleView per group and also iterates this list
     * without a null check.
     */
    private List<TitleGroup> titleGroups;

    public String getName() {
        return name;
    }

    public String getStockStatus() {
        return stockStatus;
    }

    public String getCheapText() {
        return cheapText;
    }

    public String getExclusiveText() {
        return exclusiveText;
    }

    public List<String> getImages() {
        return images;
    }

    public String getPrice() {
        return price;
    }

    public String getInstruction() {
        return instruction;
    }

    public int getDefaultStageIndex() {
        return defaultStageIndex;
    }

    public List<PriceInfo> getStages() {
        return stages;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public List<String> getTexts() {
        return texts;
    }

    public List<TitleGroup> getTitleGroups() {
        return titleGroups;
    }
}
