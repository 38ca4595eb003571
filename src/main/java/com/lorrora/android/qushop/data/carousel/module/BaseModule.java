/*
 * Base for modules built from a bound spec, from which it takes the type id and the key.
 */
package com.lorrora.android.qushop.data.carousel.module;

import java.util.Map;

public abstract class BaseModule implements ViewModule {
    protected int viewType;
    protected String key;

    public BaseModule(BaseSpec spec) {
        this.viewType = spec.typeId;
        this.key = spec.key;
        // parseData is called from this constructor, so any subclass field initializers run
        // afterwards and would overwrite whatever parseData set.
        parseData(spec.data);
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    abstract protected void parseData(Map<String, Object> data);
}
