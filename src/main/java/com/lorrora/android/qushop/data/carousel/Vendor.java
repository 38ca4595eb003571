/*
 * Vendor with a name, used as Product's brand.
 */
package com.lorrora.android.qushop.data.carousel;

public class Vendor {
    private String name;

    public String getName() {
        return name;
    }
}
