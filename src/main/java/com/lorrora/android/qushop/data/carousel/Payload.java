/*
 * Holds one content string, read through getContent.
 */
package com.lorrora.android.qushop.data.carousel;

public class Payload {
    private String content;

    public String getContent() {
        return content;
    }
}
