/*
 * Shows ID card data read earlier from the front and back images in an editable form, then uploads
 * both images and posts the edited fields with the image URLs to a callback URL. onCreate needs a
 * dispatcher JSON with a callback parameter, or the screen just closes; if either side's result or
 * image path is missing it sends the user back to VerifyIdCardActivity. The confirm button starts
 * the front upload, whose callback receives this activity, while uploadBackImage and
 * submitVerification are left for later steps. submitVerification reads frontPicUrl and
 * backPicUrl, which this class never assigns itself.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorrora.android.qushop.QfqApplication;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.IdCardVerifyDispatcher;
import com.lorrora.android.qushop.data.api2.DynamicUrlApi;
import com.lorrora.android.qushop.data.api2.IdCardOcrApi;
import com.lorrora.android.qushop.data.carousel.IdCardBirthday;
import com.lorrora.android.qushop.data.carousel.IdCardFrontResult;
import com.lorrora.android.qushop.data.carousel.module.PageMeta;
import com.lorrora.android.qushop.init.AppConstants;
import dev.journey.base.config.ApiConstants;
import dev.journey.upload.task.UploadBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VerifyIdCardResultActivity extends Activity implements View.OnClickListener {

    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.tv_go_back) TextView tvGoBack;
    @Bind(R.id.top_title_layout) RelativeLayout topTitleLayout;
    @Bind(R.id.name_title) TextView nameTitle;
    @Bind(R.id.name_value) EditText nameValue;
    @Bind(R.id.edit_name) ImageView editName;
    @Bind(R.id.id_number_title) TextView idNumberTitle;
    @Bind(R.id.id_number_value) TextView idNumberValue;
    @Bind(R.id.gender_title) TextView genderTitle;
    @Bind(R.id.gender_value) EditText genderValue;
    @Bind(R.id.edit_gender) ImageView editGender;
    @Bind(R.id.people_group_title) TextView peopleGroupTitle;
    @Bind(R.id.people_group_value) EditText peopleGroupValue;
    @Bind(R.id.edit_people_group) ImageView editPeopleGroup;
    @Bind(R.id.birth_day_title) TextView birthDayTitle;
    @Bind(R.id.birth_day_value) EditText birthDayValue;
    @Bind(R.id.edit_birth_day) ImageView editBirthDay;
    @Bind(R.id.address_title) TextView addressTitle;
    @Bind(R.id.address_value) EditText addressValue;
    @Bind(R.id.edit_address) ImageView editAddress;
    @Bind(R.id.publish_place_title) TextView publishPlaceTitle;
    @Bind(R.id.publish_place_value) EditText publishPlaceValue;
    @Bind(R.id.edit_publish_place) ImageView editPublishPlace;
    @Bind(R.id.effect_time_title) TextView effectTimeTitle;
    @Bind(R.id.effect_time_value) EditText effectTimeValue;
    @Bind(R.id.edit_effect_time_value) ImageView editEffectTimeValue;
    @Bind(R.id.confirm_btn) Button confirmBtn;
    @Bind(R.id.verify_step1_layout) LinearLayout verifyStep1Layout;

    IdCardOcrApi idCardApi;
    DynamicUrlApi verifyApi;

    private File frontImageFile;
    String frontFilePath;
    File backImageFile;
    String backFilePath;

    /**
     * Remote URLs of the uploaded images, sent as pic1 and pic2; this class only reads them, so
     * they stay null unless set from elsewhere.
     */
    String frontPicUrl;
    String backPicUrl;

    IdCardFrontResult frontResult;
    /**
     * The back-side result is held as a PageMeta, whose title and subtitle fill the issuing-place
     * and validity fields.
     */
    PageMeta backResult;

    ProgressDialog progressDialog;
    IdCardVerifyDispatcher verifyDispatcher;

    private String callbackUrl;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_result);

        ButterKnife.bind(this);
        QfqApplication.from(this).getAppComponent().inject(this);

        progressDialog = new ProgressDialog(this);

        // An empty dispatcher extra or an empty callback parameter finishes the screen before any
        // field is filled; the callback is required because submitVerification posts the form
        // there.
        String dispatcherJson = this.getIntent().getStringExtra("KEY_ID_CARD_VERIFYDISPATCHER");
        if (TextUtils.isEmpty(dispatcherJson)) {
            finish();
            return;
        }
        verifyDispatcher = new Gson().fromJson(dispatcherJson, IdCardVerifyDispatcher.class);
        callbackUrl = verifyDispatcher.getParams().get("callback");
        if (TextUtils.isEmpty(callbackUrl)) {
            finish();
            return;
        }

        String idCardFrontResultStr = this.getIntent().getStringExtra("KEY_ID_CARD_FRONT_RESULT");
        frontFilePath = this.getIntent().getStringExtra("KEY_FACE_ID_CARD_FRONT_FILE_PATH");
        // Missing front data reopens the capture screen before the back extras are even read, so
        // either side missing leads to the same redirect.
        if (TextUtils.isEmpty(idCardFrontResultStr) || TextUtils.isEmpty(frontFilePath)) {
            openVerifyIdCard();
            return;
        }
        frontImageFile = new File(frontFilePath);
        frontResult = new Gson().fromJson(idCardFrontResultStr, IdCardFrontResult.class);

        String idCardBackResultStr = this.getIntent().getStringExtra("KEY_ID_CARD_BACK_RESULT");
        backFilePath = this.getIntent().getStringExtra("KEY_FACE_ID_CARD_BACK_FILE_PATH");
        if (TextUtils.isEmpty(idCardBackResultStr) || TextUtils.isEmpty(backFilePath)) {
            openVerifyIdCard();
            return;
        }
        backImageFile = new File(backFilePath);
        backResult = new Gson().fromJson(idCardBackResultStr, PageMeta.class);

        // Views are set up only once both sides are present, so configureTitleAndStep and
        // fillFormFields can rely on frontResult and backResult being non-null.
        configureTitleAndStep();

        fillFormFields(frontResult, backResult);
    }

    /**
     * A non-empty save_card_title parameter replaces the title text; a protocal_from of security
     * or password hides the step-one layout, and any other value, none included, shows it.
     */
    private void configureTitleAndStep() {
        String fromType = verifyDispatcher.getParams().get("protocal_from");
        if (!TextUtils.isEmpty(verifyDispatcher.getParams().get("save_card_title"))) {
            tvTitle.setText(verifyDispatcher.getParams().get("save_card_title"));
        }

        if ("security".equals(fromType) || "password".equals(fromType)) {
            // 来自 security 或 password 时隐藏第一步布局
            verifyStep1Layout.setVisibility(View.GONE);
            return;
        } else {
            verifyStep1Layout.setVisibility(View.VISIBLE);
        }
    }

    private void fillFormFields(IdCardFrontResult frontResult, PageMeta backResult) {
        addressValue.setText(frontResult.getAddress());

        // The birthday goes through the birthday_format string resource with year, month and day
        // as its three arguments, so getBirthday must not return null.
        IdCardBirthday birthday = frontResult.getBirthday();
        birthDayValue.setText(getString(R.string.birthday_format, birthday.getYear(), birthday.getMonth(), birthday.getDay()));

        // The id number goes into a plain TextView and has no edit icon case, unlike the other
        // fields, which are EditTexts.
        idNumberValue.setText(frontResult.getIdNumber());
        nameValue.setText(frontResult.getName());
        peopleGroupValue.setText(frontResult.getNation());

        genderValue.setText(frontResult.getGender());

        // Back side: the subtitle fills the validity field and the title fills the issuing-place
        // field, later sent as validity and sign_corp.
        effectTimeValue.setText(backResult.getSubtitle());
        publishPlaceValue.setText(backResult.getTitle());
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Only the front upload starts here; its result goes to VerifyIdCardResultVerifyCallback,
     * which holds this activity.
     */
    public void clickConfirm(View view) {
        // 上传正面照片到服务器
        uploadFrontImage(frontImageFile);
    }

    /**
     * Multipart upload to upload_img under apiBaseUrl, with the image sent as form field "file".
     */
    private void uploadFrontImage(File frontImageFile) {
        UploadBuilder builder = new UploadBuilder();
        builder.setActivity(this)
                .setUrl(AppConstants.apiBaseUrl + "upload_img")
                .setBaseUrl(AppConstants.apiBaseUrl)
                .setFile("file", frontImageFile)
                .setCallback(new VerifyIdCardResultVerifyCallback(this));
        builder.build().execute();
    }

    // 提交身份证信息到回调地址
    final void submitVerification() {
        Map<String, String> paramsMap = new HashMap<>();

        paramsMap.put("real_name", nameValue.getText().toString());
        paramsMap.put("id_number", idNumberValue.getText().toString());
        paramsMap.put("gender", genderValue.getText().toString());
        paramsMap.put("nation", peopleGroupValue.getText().toString());
        paramsMap.put("birthday", birthDayValue.getText().toString());
        paramsMap.put("address", addressValue.getText().toString());
        paramsMap.put("sign_corp", publishPlaceValue.getText().toString());
        paramsMap.put("validity", effectTimeValue.getText().toString());

        // pic1 is the front image URL and pic2 the back one; a null value is put into the map
        // as-is.
        paramsMap.put("pic1", frontPicUrl);
        paramsMap.put("pic2", backPicUrl);

        // Dispatcher parameters are added after the form values, so a key with the same name wins;
        // for example a dispatcher "gender" replaces what the user typed. The callback key is
        // skipped because it is the target URL, not a form value.
        if (verifyDispatcher != null && verifyDispatcher.getParams() != null) {
            Map<String, String> dispatcherParams = verifyDispatcher.getParams();
            for (String key : dispatcherParams.keySet()) {
                if (!"callback".equals(key)) {
                    paramsMap.put(key, dispatcherParams.get(key));
                }
            }
        }

        // The form is posted to the callback URL read in onCreate, and the response goes to
        // VerifyIdCardResultCallback with this activity.
        verifyApi.postFormUrl(callbackUrl, paramsMap, ApiConstants.CONTENT_TYPE)
                .enqueue(new VerifyIdCardResultCallback(this));
    }

    /**
     * Same upload as the front image, but the result goes to VerifyIdCardResultUploadCallback.
     */
    final void uploadBackImage(File backImageFile) {
        UploadBuilder builder = new UploadBuilder();
        builder.setActivity(this)
                .setUrl(AppConstants.apiBaseUrl + "upload_img")
                .setBaseUrl(AppConstants.apiBaseUrl)
                .setFile("file", backImageFile)
                .setCallback(new VerifyIdCardResultUploadCallback(this));
        builder.build().execute();
    }

    public void clickEditIcon(View view) {
        // Each edit icon focuses its own field and puts the cursor after the last character; any
        // other view id does nothing.
        switch (view.getId()) {
            case R.id.edit_name:
                nameValue.requestFocus();
                nameValue.setSelection(nameValue.getText().length());
                break;
            case R.id.edit_gender:
                genderValue.requestFocus();
                genderValue.setSelection(genderValue.getText().length());
                break;
            case R.id.edit_people_group:
                peopleGroupValue.requestFocus();
                peopleGroupValue.setSelection(peopleGroupValue.getText().length());
                break;
            case R.id.edit_birth_day:
                birthDayValue.requestFocus();
                birthDayValue.setSelection(birthDayValue.getText().length());
                break;
            case R.id.edit_address:
                addressValue.requestFocus();
                addressValue.setSelection(addressValue.getText().length());
                break;
            case R.id.edit_publish_place:
                publishPlaceValue.requestFocus();
                publishPlaceValue.setSelection(publishPlaceValue.getText().length());
                break;
            case R.id.edit_effect_time_value:
                effectTimeValue.requestFocus();
                effectTimeValue.setSelection(effectTimeValue.getText().length());
                break;
        }
    }

    public void clickGoBack(View view) {
        finish();
    }

    /**
     * The dispatcher goes back as JSON under the key onCreate reads, so the capture screen gets
     * the same parameters, and this screen finishes so Back does not return to it.
     */
    private void openVerifyIdCard() {
        Intent intent = new Intent(VerifyIdCardResultActivity.this, VerifyIdCardActivity.class);
        intent.putExtra("KEY_ID_CARD_VERIFYDISPATCHER", new Gson().toJson(verifyDispatcher));
        startActivity(intent);
        finish();
    }

    public void clickReVerifyIdCard(View view) {
        openVerifyIdCard();
    }
}
