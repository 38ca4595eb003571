/*
 * Brand that has only a name, read through getName.
 */
package com.lorrora.android.qushop.data.carousel;

public class Brand {
    private String name;

    public String getName() {
        return name;
    }
}
