package com.lorrora.android.qushop.data.carousel;

import com.google.gson.annotations.SerializedName;

public class Holder<T> {
    /**
     * The "data" object of the answer it is read from.
     */
    @SerializedName("data")
    protected T value;

    public T getValue() {
        return value;
    }
}
