/*
 * Holds the CateGroupView built for one category row, along with its owning adapter.
 */
package com.lorrora.android.qushop.ui.supermarket;

import com.lorrora.android.qushop.ui.view.CateGroupView;

class CateGroupHolder {
    final CategoryGroupAdapter adapter;
    CateGroupView cateView;

    CateGroupHolder(CategoryGroupAdapter adapter) {
        this.adapter = adapter;
    }
}
