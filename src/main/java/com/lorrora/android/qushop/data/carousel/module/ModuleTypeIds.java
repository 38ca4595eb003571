/*
 * Maps a section key to the view type id that BaseSpec.bind stores. Several keys share ids:
 * saleOperation and productsOperation both give 23, and each with-time and without-time pair
 * shares 8, 9 or 10.
 */
package com.lorrora.android.qushop.data.carousel.module;

/**
 * Maps module keys to view type ids; unknown keys and the home carousel get 0.
 */
public class ModuleTypeIds {

    public static int typeIdOf(String key) {
        int typeId = 0;
        // The home carousel check comes first, so that key stays at 0 even though SpecFactory
        // knows it.
        if (!"home_app_carousels".equals(key)) {
            if ("oneNewOperationCarousels".equals(key)) {
                typeId = 21;
            } else if ("oneWithoutTimeCarousels".equals(key)) {
                typeId = 22;
            } else if ("bannerCarousels".equals(key)) {
                typeId = 1;
            } else if ("saleOperation".equals(key)) {
                typeId = 23;
            } else if ("productsOperation".equals(key)) {
                typeId = 23;
            } else if ("tenOperation".equals(key)) {
                typeId = 24;
            } else if ("fourNewOperation".equals(key)) {
                typeId = 17;
            } else if ("fiveNewOperationOne".equals(key)) {
                typeId = 18;
            } else if ("fiveNewOperationTwo".equals(key)) {
                typeId = 19;
            } else if ("oneWithTime".equals(key)) {
                typeId = 7;
            } else if ("threeWithTime".equals(key) || "threeWithoutTime".equals(key)) {
                typeId = 8;
            } else if ("fourWithTime".equals(key) || "fourWithoutTime".equals(key)) {
                typeId = 9;
            } else if ("sixWithTime".equals(key) || "sixWithoutTime".equals(key)) {
                typeId = 10;
            } else if ("recommend".equals(key)) {
                // recommend maps to 6, the same value RecommendModule returns and the value
                // HomeData tests to leave out the divider.
                typeId = 6;
            }
        }
        return typeId;
    }
}
