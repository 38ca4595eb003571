/*
 * API response with a code, a message and RecommendData; only data has a getter, and toString
 * labels its output "ExpctRecEntity".
 */
package com.lorrora.android.qushop.data.carousel;

/**
 * The entity class for Interface API.
 *
 */

public class RecommendResponse {

    private int code;
    private RecommendData data;
    private String message;

    public RecommendData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ExpctRecEntity{" +
                "code=" + code +
                ", data=" + data +
                ", message='" + message + '\'' +
                '}';
    }

}
