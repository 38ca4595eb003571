package com.lorrora.android.qushop.data;

/**
 * One row of a goods search or category list; image is the link opened on a click.
 */
public class GoodsItem {
    public String title;
    public String amount;
    public String unit;
    public String imageUrl;
    public String perDay;
    public String brandLogoUrl;
    public String image;
}
