/*
 * Supplies a view, fills it from an item and reports its view type.
 */
package com.lorrora.android.qushop.data;

import android.view.View;

public interface ViewBinder<T> {
    View getView();
    void bind(T item);
    int getViewType();
}
