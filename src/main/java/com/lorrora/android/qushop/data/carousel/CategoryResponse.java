/*
 * API response with a code, a message and a list of Category; only the list has a getter, and
 * toString labels its output "GoodsCataEntity".
 */
package com.lorrora.android.qushop.data.carousel;

import java.io.Serializable;
import java.util.List;

/**
 * The entity class for Interface API.
 *
 */

public class CategoryResponse implements Serializable {

    private int code;
    private String message;
    private List<Category> data;

    public List<Category> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GoodsCataEntity{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

}
