/*
 * List of ProductColumn. isValid reads the columns from the given RecommendResponse's data, not
 * from this object, and is true when that list is non-empty.
 */
package com.lorrora.android.qushop.data.carousel;

import dev.journey.base.util.CollectionUtils;

import java.util.List;

public class RecommendData {

    private List<ProductColumn> columns;

    public List<ProductColumn> getColumns() {
        return columns;
    }

    public boolean isValid(RecommendResponse entityRecommend) {
        return CollectionUtils.isNotEmpty(entityRecommend.getData().getColumns());
    }

    @Override
    public String toString() {
        return "DataBean{" +
                "columns=" + columns +
                '}';
    }

}
