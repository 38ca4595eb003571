package com.lorrora.android.qushop.ui.view;

/**
 * 标记接口，没有方法
 */
public interface Marker {
}
