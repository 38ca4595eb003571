/*
 * Picks the spec subclass for a module key, after which the caller binds data and builds. Keys
 * outside the list throw, and HomeData relies on this to skip unknown section keys.
 */
package com.lorrora.android.qushop.data.carousel.module;

/**
 * Building modules from raw data
 */
public class SpecFactory {

    public static ModuleSpec createSpec(String key) throws Exception {
        BaseSpec spec = null;
        if ("home_app_carousels".equals(key) ||     // carousel
                "bannerCarousels".equals(key) ||
                "oneNewOperationCarousels".equals(key) ||
                "oneWithoutTimeCarousels".equals(key)
                ) {
            // Four keys share ProductListSpec, but each still gets its own view type through
            // ModuleTypeIds: 0, 1, 21 and 22.
            spec = new ProductListSpec();
        } else if ("saleOperation".equals(key)) {
            spec = new SaleOperationSpec(); // goods section
        } else if ("productsOperation".equals(key)) {
            spec = new ActivitySectionSpec();
        } else if ("tenOperation".equals(key)) {
            spec = new TenOperationSpec();
        } else if ("recommend".equals(key)) {
            spec = new RecommendSpec();
        } else if ("fourNewOperation".equals(key) ||
                "fiveNewOperationOne".equals(key) ||
                "fiveNewOperationTwo".equals(key)) {
            // The three grid keys share ProductGridSpec and get view types 17, 18 and 19.
            spec = new ProductGridSpec();
        } else if ("oneWithTime".equals(key) ||     // ItemList
                "threeWithTime".equals(key) ||
                "threeWithoutTime".equals(key) ||
                "fourWithTime".equals(key) ||
                "fourWithoutTime".equals(key) ||
                "sixWithTime".equals(key) ||
                "sixWithoutTime".equals(key)
                ) {
            // All seven timed keys build an ItemListModule, with ids 7 to 10 taken from
            // ModuleTypeIds.
            spec = new ItemListSpec();
        }

        if (spec == null) {
            throw new Exception("No such type of " + key);
        }
        return spec;
    }

}
