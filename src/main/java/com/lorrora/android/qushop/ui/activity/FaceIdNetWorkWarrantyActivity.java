/*
 * As soon as the activity is created, it shows a progress dialog and starts LicenseCheckRunnable
 * on a background thread, using an auth key read in onCreate. The two factory methods each build a
 * license manager, one for ID-card quality and one for liveness, and hand it with that key to a
 * helper. The handler, the retry listener and the cancel listener are all built with this
 * activity. showAuthFailedDialog offers retry or cancel in a dialog that cannot be dismissed
 * otherwise.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.livenessdetection.LivenessLicenseManager;

import dev.journey.base.util.DialogUtils;

public class FaceIdNetWorkWarrantyActivity extends AppCompatActivity {

    private String authKey;
    ProgressDialog progressDialog;

    /**
     * 联网授权
     */
    final void authorizeOnline() {
        progressDialog.setMessage("正在联网授权中");
        DialogUtils.show(this, progressDialog);
        new Thread(new LicenseCheckRunnable(this)).start();
    }

    // 授权失败提醒
    final void showAuthFailedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Non-cancelable, so the user has to pick retry or cancel.
        builder.setCancelable(false).setPositiveButton("重新获取授权", new FaceIdRetryListener(this))
                .setNegativeButton("取消", new FaceIdCancelListener(this));
        DialogUtils.show(this, builder.create());
    }

    /**
     * Reads authKey, so it gives the intended key only after onCreate has set it.
     */
    final IDCardQualityLicenseManager createIdCardLicenseManager() {
        com.megvii.a.b_2 helper = new com.megvii.a.b_2(this);
        IDCardQualityLicenseManager idCardQualityLicenseManager =
                new IDCardQualityLicenseManager(this);
        helper.a(idCardQualityLicenseManager);
        helper.c(authKey);
        return idCardQualityLicenseManager;
    }

    final LivenessLicenseManager createLivenessLicenseManager() {
        com.megvii.a.b_2 helper = new com.megvii.a.b_2(this);
        LivenessLicenseManager livenessLicenseManager = new LivenessLicenseManager(this);
        helper.a(livenessLicenseManager);
        helper.c(authKey);
        return livenessLicenseManager;
    }

    Handler handler = new FaceIdHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        setContentView(layout);
        progressDialog = new ProgressDialog(this);

        // The key is read before authorizeOnline starts the background check, so the license
        // managers built during it can use the key.
        authKey = com.megvii.idcardlib.util.b_2.a(this);
        authorizeOnline();
    }


}
