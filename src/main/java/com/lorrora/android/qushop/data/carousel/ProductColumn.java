/*
 * Recommended product entry with id, product id, image, name, cornerSite, vendor price, activity
 * rate, maxFenqiMonth, perPay, H5 link and corner image. Only the image, name, link, corner image,
 * maxFenqiMonth and perPay fields have getters; numeric fields stay 0 when unset.
 */
package com.lorrora.android.qushop.data.carousel;

public class ProductColumn {

    private String id;
    private String productId;
    private String image;
    private String name;
    private Object cornerSite;
    private String vendorPrice;
    private String activityRate;
    private int maxFenqiMonth;
    private double perPay;
    private String h5Link;
    private String cornerImage;

    public String getCornerImage() {
        return cornerImage;
    }

    public String getH5Link() {
        return h5Link;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getMaxFenqiMonth() {
        return maxFenqiMonth;
    }

    public double getPerPay() {
        return perPay;
    }

    /**
     * The output names (wname, corner_site, h5_link and others) differ from the Java fields;
     * cornerSite is an Object, so it prints through its own toString or as null.
     */
    @Override
    public String toString() {
        return "ColumnsBean{" +
                "id='" + id + '\'' +
                ", product_id='" + productId + '\'' +
                ", image='" + image + '\'' +
                ", wname='" + name + '\'' +
                ", corner_site=" + cornerSite +
                ", vendor_price='" + vendorPrice + '\'' +
                ", activity_rate='" + activityRate + '\'' +
                ", max_fenqi_month=" + maxFenqiMonth +
                ", per_pay=" + perPay +
                ", h5_link='" + h5Link + '\'' +
                ", corner_image='" + cornerImage + '\'' +
                '}';
    }
}
