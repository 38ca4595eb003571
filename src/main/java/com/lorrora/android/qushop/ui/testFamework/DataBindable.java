package com.lorrora.android.qushop.ui.testFamework;

/**
 * Every view that CellAdapter returns must implement this. position is the item's index in the
 * adapter.
 */
public interface DataBindable {
    /**
     * 数据的捆绑接口
     *
     * @param data     数据
     * @param position 位置
     */
    public void bind(Object data,int position);
}
