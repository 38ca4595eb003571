/*
 * Runs the first ID card verification screen. onCreate needs a dispatcher passed as JSON and then
 * starts requestLicense, which shows progressDialog and runs VerifyIdCardCheckRunnable on a new
 * thread. Tapping either card area opens IDCardScanActivity with request code 100, and
 * onActivityResult stores the returned bytes per side and previews them. The verify button needs
 * both byte arrays before it starts an Rx Single on the io scheduler, with its result handled on
 * the main thread. goToResult forwards the dispatcher, both result strings and both file paths to
 * VerifyIdCardResultActivity and closes this screen.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.lorrora.android.qushop.QfqApplication;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.init.AppConstants;
import com.lorrora.android.qushop.data.IdCardVerifyDispatcher;
import com.lorrora.android.qushop.data.api2.IdCardOcrApi;
import com.lorrora.android.qushop.ui.view.ToastUtils;

import dev.journey.base.config.ApiConstants;
import dev.journey.base.util.DialogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 身份证验证第一页界面
 */
public class VerifyIdCardActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_go_back)
    TextView tvGoBack;
    @Bind(R.id.top_title_layout)
    RelativeLayout topTitleLayout;
    @Bind(R.id.img_sfz_front_sample)
    ImageView imgSfzFrontSample;
    @Bind(R.id.img_sfz_front)
    ImageView imgSfzFront;
    @Bind(R.id.sfz_front_layout)
    RelativeLayout sfzFrontLayout;
    @Bind(R.id.img_sfz_back_sample)
    ImageView imgSfzBackSample;
    @Bind(R.id.img_sfz_back)
    ImageView imgSfzBack;
    @Bind(R.id.sfz_back_layout)
    RelativeLayout sfzBackLayout;
    @Bind(R.id.btn_verify)
    Button btnVerify;
    @Bind(R.id.verify_step1_layout)
    LinearLayout verifyStep1Layout;
    @Bind(R.id.icon_zmxy)
    ImageView iconZmxy;
    @Bind(R.id.notify_title)
    TextView notifyTitle;

    /**
     * Shared by the license request, verifyIdCard and goToResult, which dismisses it. It is
     * created in onCreate before any of them can run.
     */
    ProgressDialog progressDialog;

    /**
     * Set in onCreate before requestLicense. Both create*LicenseManager methods read it.
     */
    private String licenseKey;
    /**
     * Assigned nowhere in this class, yet uploadIdCard and uploadIdCardBack both call through it.
     */
    IdCardOcrApi idCardService;
    /**
     * Parsed from the launching intent in onCreate. showTitles reads its params, and goToResult
     * serializes it back to JSON for the next screen.
     */
    IdCardVerifyDispatcher dispatcher;

    Handler handler = new VerifyIdCardHandler(this);
    /**
     * goToResult takes parameters with these same names, so it works on the values passed to it
     * rather than on these fields.
     */
    String backResultJson, frontResultJson;

    /**
     * Raw scans returned by IDCardScanActivity. Each stays null until that side is scanned, which
     * is what verifyIdCard checks, and a rescan of the same side replaces the bytes.
     */
    byte[] frontImageBytes, backImageBytes;
    /**
     * goToResult passes both absolute paths on, so both files must be set before it runs with two
     * non-empty results.
     */
    File frontFile, backFile;

    /**
     * Builds a multipart map of api_key, api_secret and the image file, then enqueues the
     * recognition call with VerifyIdCardTokenCallback handling the reply. uploadIdCardBack differs
     * only in its callback.
     */
    void uploadIdCard(File idCardImage) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("api_key", RequestBody.create(AppConstants.plainTextType,
                AppConstants.getOcrApiKey()));
        requestBodyMap.put("api_secret", RequestBody.create(AppConstants.plainTextType,
                AppConstants.getOcrApiSecret()));

        RequestBody imageBody = RequestBody.create(AppConstants.octetStreamType, idCardImage);
        // 借助键名拼出 multipart 的文件名
        requestBodyMap.put("image\"; filename=\"" + idCardImage.getName(), imageBody);

        idCardService.recognizeIdCard(requestBodyMap, ApiConstants.OCR_ENDPOINT)
                .enqueue(new VerifyIdCardTokenCallback(this));
    }


    /**
     * Dismisses the progress dialog before anything else, so even an incomplete result clears it.
     * It then returns silently if either JSON string is empty, so nothing moves on until both
     * sides have results.
     */
    void goToResult(String frontResultJson, String backResultJson) {
        DialogUtils.dismissDialog(this, progressDialog);
        if (TextUtils.isEmpty(frontResultJson) || TextUtils.isEmpty(backResultJson)) {
            return;
        }
        Intent intent = new Intent(this, VerifyIdCardResultActivity.class);
        // The dispatcher is serialized with Gson, the same way onCreate parsed it, so the result
        // screen can read it back as the same class.
        String dispatcherJson = new Gson().toJson(dispatcher);
        intent.putExtra("KEY_ID_CARD_VERIFYDISPATCHER", dispatcherJson);
        intent.putExtra("KEY_ID_CARD_FRONT_RESULT", frontResultJson);
        intent.putExtra("KEY_ID_CARD_BACK_RESULT", backResultJson);
        intent.putExtra("KEY_FACE_ID_CARD_FRONT_FILE_PATH", frontFile.getAbsolutePath());
        intent.putExtra("KEY_FACE_ID_CARD_BACK_FILE_PATH", backFile.getAbsolutePath());
        startActivity(intent);
        // finish removes this screen, so going back from the result screen does not land here.
        finish();
    }

    /**
     * Builds the same request as uploadIdCard, but the reply goes to VerifyIdCardUploadCallback
     * instead.
     */
    final void uploadIdCardBack(File idCardImage) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("api_key", RequestBody.create(AppConstants.plainTextType,
                AppConstants.getOcrApiKey()));
        requestBodyMap.put("api_secret", RequestBody.create(AppConstants.plainTextType,
                AppConstants.getOcrApiSecret()));

        RequestBody imageBody = RequestBody.create(AppConstants.octetStreamType, idCardImage);
        requestBodyMap.put("image\"; filename=\"" + idCardImage.getName(), imageBody);

        idCardService.recognizeIdCard(requestBodyMap, ApiConstants.OCR_ENDPOINT)
                .enqueue(new VerifyIdCardUploadCallback(this));
    }

    /**
     * Only when protocal_from is security or password does this swap the title and notice text for
     * get_card_title and get_card_message and hide the step layout and icon. Any other value,
     * including a missing key, keeps the layout's defaults. Comparing with the literal first
     * avoids a null dereference.
     */
    private void showTitles() {
        String fromType = dispatcher.getParams().get("protocal_from");
        if ("security".equals(fromType)
                || "password".equals(fromType)) {
            tvTitle.setText(dispatcher.getParams().get("get_card_title"));
            notifyTitle.setText(dispatcher.getParams().get("get_card_message"));
            verifyStep1Layout.setVisibility(View.GONE);
            iconZmxy.setVisibility(View.GONE);
        }
    }

    /**
     * 请求获得SDK的授权
     */

    final void requestLicense() {
        // The license check runs on a plain thread inside VerifyIdCardCheckRunnable. The dialog
        // shown here stays up until other code dismisses it.
        progressDialog.setMessage("正在联网授权中");
        DialogUtils.showDialog(this, progressDialog);
        new Thread(new VerifyIdCardCheckRunnable(this)).start();
    }

    /**
     * 扫描身份证的授权
     */
    final IDCardQualityLicenseManager createIdCardLicenseManager() {
        // Builds a b_2 on this activity, hands it the new manager and then licenseKey, and returns
        // the manager. createLivenessLicenseManager repeats these steps for a liveness manager.
        com.megvii.a.b_2 licenseHelper = new com.megvii.a.b_2(this);
        IDCardQualityLicenseManager idCardLicenseManager = new IDCardQualityLicenseManager(this);
        licenseHelper.a(idCardLicenseManager);
        licenseHelper.c(licenseKey);
        return idCardLicenseManager;
    }

    final LivenessLicenseManager createLivenessLicenseManager() {
        com.megvii.a.b_2 licenseHelper = new com.megvii.a.b_2(this);
        LivenessLicenseManager idCardLicenseManager = new LivenessLicenseManager(this);
        licenseHelper.a(idCardLicenseManager);
        licenseHelper.c(licenseKey);
        return idCardLicenseManager;
    }


    /**
     * setCancelable(false) means back presses and outside taps cannot close the dialog, so the
     * user has to choose retry or cancel.
     */
    final void showRetryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false)
                .setPositiveButton("重新获取授权", new VerifyIdCardRetryListener(this))
                .setNegativeButton("取消", new VerifyIdCardExitListener(this));
        DialogUtils.showDialog(this, builder.create());
    }

    /**
     * Front is checked before back, and a toast names whichever is missing. Once both exist, it
     * shows progress and runs VerifyIdCardSaveImagesOnSubscribe on the io scheduler. Success goes
     * to VerifyIdCardFileCallback and errors go to VerifyIdCardErrorCallback, both on the main
     * thread.
     */
    private void verifyIdCard() {
        if (frontImageBytes == null) {
            ToastUtils.showToast(this, "请先识别身份证正面照");
            return;
        }
        if (backImageBytes == null) {
            ToastUtils.showToast(this, "请先识别身份证背面照");
            return;
        }
        progressDialog.setMessage("正在获取身份证信息...");
        DialogUtils.showDialog(this, progressDialog);
        Single.create(new VerifyIdCardSaveImagesOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifyIdCardFileCallback(this), new VerifyIdCardErrorCallback(this));
    }

    public void clickGoBack(View view) {
        finish();
    }


    /**
     * Only request code 100 with RESULT_OK is handled. Side 0 means front and any other value
     * means back; a missing side extra defaults to 0 and so counts as front. The bitmap is used
     * only for the preview, while the raw bytes are what verifyIdCard checks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    int side = data.getIntExtra("side", 0);
                    byte[] imgData = data.getByteArrayExtra("idcardImg");
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);

                    if (side == 0) {
                        frontImageBytes = imgData;
                        imgSfzFront.setImageBitmap(bitmap);
                    } else {
                        backImageBytes = imgData;
                        imgSfzBack.setImageBitmap(bitmap);
                    }

                }
                break;
        }
    }

    /**
     * Both card areas start the same scanner with request code 100 and differ only in the side
     * extra (0 front, 1 back). onActivityResult reads side from the returned data to tell them
     * apart.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.sfz_front_layout: {
                intent = new Intent(this, IDCardScanActivity.class);
                intent.putExtra("side", 0);
                intent.putExtra("isvertical", false);
                startActivityForResult(intent, 100);
                break;
            }
            case R.id.sfz_back_layout:
                intent = new Intent(this, IDCardScanActivity.class);
                intent.putExtra("side", 1);
                intent.putExtra("isvertical", false);
                startActivityForResult(intent, 100);
                break;
            case R.id.btn_verify: {
                verifyIdCard();
                break;
            }
        }
    }

    /**
     * The order matters here. Views must be bound before listeners are set and before showTitles
     * uses them, and progressDialog and licenseKey must exist before requestLicense. With no
     * dispatcher extra, the screen finishes before any license request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_id_card);
        ButterKnife.bind(this);
        QfqApplication.from(this).getAppComponent().inject(this);
        sfzFrontLayout.setOnClickListener(this);
        sfzBackLayout.setOnClickListener(this);
        btnVerify.setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        licenseKey = com.megvii.idcardlib.util.b_2.a(this);
        Intent intent = getIntent();
        String dispatcherJson = intent.getStringExtra("KEY_ID_CARD_VERIFYDISPATCHER");
        if (TextUtils.isEmpty(dispatcherJson)) {
            finish();
            return;
        }
        dispatcher = new Gson().fromJson(dispatcherJson, IdCardVerifyDispatcher.class);
        showTitles();
        requestLicense();
    }
}
