/*
 * Wraps the home payload under a single data field.
 */
package com.lorrora.android.qushop.data.carousel.module;

public class HomeResponse {
    public HomeData data;
}
