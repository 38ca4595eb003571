/*
 * Handles a decoded scan by showing a loading dialog, URL-encoding the text and sending it to the
 * QR-check endpoint, with the reply going to a ScanResultCallback that holds this activity.
 * onCreate registers the activity as its own scan listener, builds the dialog and then injects
 * apiService, so onScanResult relies on onCreate having finished.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.Dialog;
import android.os.Bundle;

import com.lorrora.android.qushop.QfqApplication;
import com.lorrora.android.qushop.data.api2.HomeApi;
import com.lorrora.android.qushop.ui.view.CustomProgressDialogView;
import com.lorrora.android.qushop.ui.view.LoadingDialog;
import com.zbar.lib.CaptureActivity;
import com.zbar.lib.ScanResultListener;

import dev.journey.base.config.ApiConstants;
import dev.journey.base.util.DialogUtils;

import java.net.URLEncoder;

import javax.inject.Inject;

public class ScanActivity extends CaptureActivity implements ScanResultListener {
    @Inject HomeApi apiService;
    Dialog progressDialog;

    @Override
    public void onScanResult(String result) {
        DialogUtils.show(this, progressDialog);
        // The one-argument encoder uses the platform default charset, so characters such as spaces
        // or & arrive as escape sequences rather than breaking the request.
        result = URLEncoder.encode(result);
        apiService.checkQrCode(result, ApiConstants.COMMON_PARAM).enqueue(new ScanResultCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScanResultListener(this);
        // Built once here; onScanResult only shows it, so it must exist before the first scan
        // arrives.
        progressDialog = LoadingDialog.create(this).setProgressView(new CustomProgressDialogView(this))
                .setMessage("加载中");
        QfqApplication.from(this).getAppComponent().inject(this);
    }
}
