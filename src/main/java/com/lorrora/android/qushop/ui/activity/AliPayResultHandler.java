/*
 * Turns the two kinds of message a payment flow posts to it into user feedback and an activity
 * result for AliPayActivity. A message with what 1 carries the raw result string, which is parsed
 * into a PayResult and mapped by its status to a toast and a result code. A message with what 2
 * carries an optional exception. Both paths set a result and finish the activity.
 */
package com.lorrora.android.qushop.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorrora.android.qushop.data.carousel.PayResult;
import com.lorrora.android.qushop.util.AppUtils;
import dev.journey.base.util.ToastUtil;

/**
 * Created without a Looper, so it dispatches on the looper of the thread that builds it; it shows
 * toasts and finishes the activity, which need the main thread.
 */
class AliPayResultHandler extends Handler {
    final AliPayActivity activity;

    AliPayResultHandler(AliPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // msg.obj must be a String here, since any other type fails the cast.
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.parse();

                int resultCode;
                String resultStatus = payResult.getResultStatus();
                // Status to result code: "9000" gives 200, "8000" gives 201, "6001" and "6002"
                // both give 202, and any other status, null included, also gives 201 but with a
                // long toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    resultCode = 200;
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    resultCode = 201;
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    Toast.makeText(activity, "支付被取消", Toast.LENGTH_SHORT).show();
                    resultCode = 202;
                } else if (TextUtils.equals(resultStatus, "6002")) {
                    Toast.makeText(activity, "网络连接出错", Toast.LENGTH_SHORT).show();
                    resultCode = 202;
                } else {
                    String message = "支付失败(" + payResult.getResultStatus() + ")";
                    // Only on the fallback path does the message gain an install hint, and only
                    // when the package com.eg.android.AlipayGphone is not on the device.
                    if (!AppUtils.isAppInstalled(activity, "com.eg.android.AlipayGphone")) {
                        message += "，检测到没有安装支付宝客户端，请安装后重试";
                    }
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    resultCode = 201;
                }

                // The callback URL is attached under KEY_ALIPAY_CALLBACK only when non-empty, so
                // the caller may get an Intent without it.
                String callbackUrl = activity.appendResultStatus(payResult);
                Intent intent = new Intent();
                if (!TextUtils.isEmpty(callbackUrl)) {
                    intent.putExtra("KEY_ALIPAY_CALLBACK", callbackUrl);
                }
                activity.setResult(resultCode, intent);
                activity.finish();
                break;
            }
            case 2: {
                Object obj = msg.obj;
                if (obj != null && obj instanceof Exception) {
                    Exception e = (Exception) obj;
                    ToastUtil.show(activity, e.getMessage());
                }
                // Result 201 is set with no Intent here, so no callback URL reaches the caller on
                // this path.
                activity.setResult(201);
                activity.finish();
            }
            default:
                break;
        }
    }
}
