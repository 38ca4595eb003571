// Stand-in for Alipay's payment SDK class com.alipay.sdk.app.PayTask. It pays nothing:
// every payment answers "cancelled" (resultStatus 6001) unless a test's own call to setAnswer
// has set another raw answer. It keeps the last order it was handed (lastOrder).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static final String CANCELLED = "resultStatus={6001};memo={用户取消};result={}";

    private static volatile String answer = CANCELLED;
    public static volatile String lastOrder;

    public PayTask(Activity activity) {
    }

    /**
     * For tests: the raw answer of the following payments; null restores "cancelled".
     */
    public static void setAnswer(String rawAnswer) {
        answer = rawAnswer == null ? CANCELLED : rawAnswer;
    }

    /**
     * Pays the signed order; blocks until the payment ends.
     *
     * @return the raw result, resultStatus={...};memo={...};result={...}
     */
    public String pay(String orderInfo, boolean showLoading) {
        lastOrder = orderInfo;
        return answer;
    }
}
