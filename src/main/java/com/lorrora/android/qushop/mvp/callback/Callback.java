/*
 * Hands one value to a receiver; views use it to obtain their presenters.
 */
package com.lorrora.android.qushop.mvp.callback;

public interface Callback<T> {
    void onResult(T data);
}
