/*
 * Reads out_trade_no from the scheme URL in the intent. If it is missing, the activity shows a
 * toast and finishes; otherwise it prepares a loading dialog and submits the trade through the
 * injected PaymentApi. The response is handled by AliPayCallback, which receives this activity.
 * startPayInThread runs AliPayRunnable on a new thread, and appendResultStatus turns payInfo's
 * icon value into a callback URL carrying the pay result status.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorrora.android.qushop.QfqApplication;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.carousel.PayResult;
import com.lorrora.android.qushop.data.carousel.SubItem;
import com.lorrora.android.qushop.data.api2.PaymentApi;
import com.lorrora.android.qushop.ui.view.CustomProgressDialogView;
import com.lorrora.android.qushop.ui.view.LoadingDialog;
import com.lorrora.android.qushop.util.AppUtils;

import dev.journey.base.config.ApiConstants;

public class AliPayActivity extends Activity {
    /**
     * requestPay calls this, so the component inject call in onCreate has to come before the first
     * requestPay.
     */
    PaymentApi payService;
    private Dialog progressDialog;
    SubItem payInfo;
    private String tradeNo = null;

    Handler handler = new AliPayResultHandler(this);


    private void requestPay(String tradeId) {
        // 已安装支付宝客户端时使用 appalipay
        String payType;
        if (AppUtils.isAppInstalled(this, "com.eg.android.AlipayGphone")) {
            payType = "appalipay";
        } else {
            payType = "alipay";
        }
        // The request is enqueued rather than executed here, so onCreate returns at once and the
        // outcome arrives later in AliPayCallback.
        payService.submitPayment(tradeId, payType, ApiConstants.PAY_KEY)
            .enqueue(new AliPayCallback(this));

    }

    protected String appendResultStatus(PayResult payResult) {
        String callbackUrl = null;
        if (payInfo != null && !TextUtils.isEmpty(payInfo.getIcon())) {
            callbackUrl = payInfo.getIcon();
            if (callbackUrl.contains("?")) {
                callbackUrl += "&result_status=" + payResult.getStatus();
            } else {
                callbackUrl += "?result_status=" + payResult.getStatus();
            }
        }
        return callbackUrl;
    }

    /**
     * The pay work goes to AliPayRunnable on a freshly started thread, not on the UI thread; each
     * call starts another thread.
     */
    public void startPayInThread(final String orderInfo) {
        Runnable payRunnable = new AliPayRunnable(this, orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay);
        QfqApplication.from(this).getAppComponent().inject(this);
        Uri schemeUri = Uri.parse(getIntent().getStringExtra("KEY_WHOLE_SCHEMER_URL"));
        if (schemeUri != null) {
            tradeNo = schemeUri.getQueryParameter("out_trade_no");
        }
        // An empty or absent trade number ends the activity with a toast, and requestPay only runs
        // when one was found.
        if (TextUtils.isEmpty(tradeNo)) {
            Toast.makeText(this, "交易号不正确", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // The dialog is built here for later use but is not shown in onCreate.
            progressDialog = LoadingDialog.create(this)
                .setProgressView(new CustomProgressDialogView(this)).setMessage("加载中");
            requestPay(tradeNo);
        }
    }
}
