/*
 * Response holding a TextSuffix; isEnabled returns true whatever the content.
 */
package com.lorrora.android.qushop.data;

public class SuffixSection extends BaseResponse {
    private TextSuffix suffix;

    public TextSuffix getSuffix() {
        return suffix;
    }

    public boolean isEnabled() {
        return true;
    }
}
