/*
 * Wraps a Payload under data, read through getData.
 */
package com.lorrora.android.qushop.data.carousel;

public class DataWrapper {
    private Payload data;

    public Payload getData() {
        return data;
    }
}
