package com.lorrora.android.qushop.data.carousel.module;

/**
 * Goods section of the "productsOperation" key: the same data as GoodsSection, shown as one large
 * and four small goods (view type 25).
 */
public class ActivitySection extends GoodsSection {

    public ActivitySection(BaseSpec spec) {
        super(spec);
    }

    @Override
    public int getViewType() {
        return 25;
    }
}
