/*
 * Holds a price and a count string, which bindStage formats into a single styled line.
 */
package com.lorrora.android.qushop.mvp.goodsdetail;

public class PriceInfo {
    private double price;

    private String count;

    public double getPrice() {
        return price;
    }

    public String getCount(){
        return count;
    }

}
