/*
 * Stores the data map, the key and the type id derived from that key, which a module constructor
 * reads later. bind returns this, so build can be chained after it.
 */
package com.lorrora.android.qushop.data.carousel.module;

import java.util.Map;

public abstract class BaseSpec implements ModuleSpec {

    protected int typeId;
    protected String key;
    protected Map<String, Object> data;

    @Override
    public ModuleSpec bind(Map<String, Object> data, String key) {
        this.key = key;
        this.typeId = ModuleTypeIds.typeIdOf(key);
        this.data = data;
        return this;
    }
}
