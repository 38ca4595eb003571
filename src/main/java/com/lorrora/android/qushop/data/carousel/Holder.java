package com.lorrora.android.qushop.data.carousel;

public class Holder<T> {
    /**
     * Never set in this class; null until a subclass assigns it.
     */
    protected T value;

    public T getValue() {
        return value;
    }
}
