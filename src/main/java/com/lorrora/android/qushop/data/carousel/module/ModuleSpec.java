/*
 * A two-step builder contract: bind data and a key first, then call build.
 */
package com.lorrora.android.qushop.data.carousel.module;

import java.util.Map;

public interface ModuleSpec {
    ViewModule build();

    ModuleSpec bind(Map<String, Object> data, String key);
}
