package com.lorrora.android.qushop.ui.supermarket;

import android.view.View;

/**
 * Receives cart changes from product rows. The delta can be negative, such as -1 per tap or minus
 * the excess over stock.
 */
public interface QuantityListener {
    /**
     * 商品加入购物车
     * 
     * @param target 被点击的按钮
     * @param targetX 添加按钮在屏幕上的X坐标
     * @param targetY 添加按钮在屏幕上的Y坐标
     * @param id 商品ID
     * @param quantity 数量
     */
    void onCartAdd(View target, int targetX, int targetY, String id, int quantity);
    
    /**
     * 商品数量改变
     * 
     * @param id 商品id
     * @param delta 数量变化
     */
    void onQuantityChanged(String id, int delta);
}
