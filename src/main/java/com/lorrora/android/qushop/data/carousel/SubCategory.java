/*
 * Serializable child category with brand, id, image and name, each read through a getter (getImage
 * returns img). toString labels its output "ChildCatesBean" and is what Category.toString prints
 * for children.
 */
package com.lorrora.android.qushop.data.carousel;

import java.io.Serializable;

public class SubCategory implements Serializable {

    private String brand;
    private String id;
    private String img;
    private String name;

    public String getId() {
        return id;
    }

    public String getImage() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    @Override
    public String toString() {
        return "ChildCatesBean{" +
                "brand='" + brand + '\'' +
                ", id='" + id + '\'' +
                ", img='" + img + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
