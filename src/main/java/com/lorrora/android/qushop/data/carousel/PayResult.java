package com.lorrora.android.qushop.data.carousel;

import android.text.TextUtils;

/**
 * The pay SDK's raw result, e.g. resultStatus={9000};memo={...};result={...}; only the status is read.
 */
public class PayResult {
    private final String raw;
    private String resultStatus;

    public PayResult(String raw) {
        this.raw = raw;
    }

    public void parse() {
        if (TextUtils.isEmpty(raw)) {
            return;
        }
        String prefix = "resultStatus={";
        for (String item : raw.split(";")) {
            if (item.startsWith(prefix) && item.endsWith("}")) {
                resultStatus = item.substring(prefix.length(), item.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * The same status, as sent back to the web page in result_status.
     */
    public String getStatus() {
        return resultStatus;
    }
}
