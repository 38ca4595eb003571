/*
 * Runs face liveness verification with no UI of its own: a network authorization screen first,
 * then the liveness SDK screen, then an upload of the captured images and data to the dispatcher's
 * callback URL. Each step is started for a result, and onActivityResult chains them by request
 * code: 20003 for authorization, 101 for liveness and 20002 for the failure screen. Most failure
 * paths reopen CustomWebViewActivity with a reload flag and finish, and the back key does the
 * same.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.megvii.livenesslib.LivenessActivity;
import com.lorrora.android.qushop.QfqApplication;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.FaceVerifyDispatcher;
import com.lorrora.android.qushop.data.ItemGroup;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.data.api2.IdCardOcrApi;
import com.lorrora.android.qushop.init.AppConstants;
import com.lorrora.android.qushop.ui.view.ToastUtils;
import dev.journey.upload.task.UploadBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VerifyIdCardTmpActivity extends BaseCompatActivity {
    IdCardOcrApi idCardApi;

    FaceVerifyDispatcher faceVerifyDispatcher;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout frameLayout = new FrameLayout(this);
        setContentView(frameLayout);

        // progressDialog is not declared in this class, so the field comes from
        // BaseCompatActivity.
        progressDialog = new ProgressDialog(this);

        QfqApplication.from(this).getAppComponent().inject(this);

        // Without the dispatcher JSON there is no callback URL to upload to, so the activity
        // closes at once.
        String dispatcherJson = this.getIntent().getStringExtra("KEY_FACEVERIFYDISPATCHER");
        if (TextUtils.isEmpty(dispatcherJson)) {
            finish();
            return;
        }
        faceVerifyDispatcher = new Gson().fromJson(dispatcherJson, FaceVerifyDispatcher.class);

        startFaceIdWarranty();
    }

    private void startFaceIdWarranty() {
        Intent intent = new Intent(this, FaceIdNetWorkWarrantyActivity.class);
        startActivityForResult(intent, 20003);
    }

    private void startLiveness() {
        Intent intent = new Intent(this, LivenessActivity.class);
        startActivityForResult(intent, 101);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 20003:
                if (resultCode == RESULT_OK) {
                    // 先网络授权，如果授权成功，则去FaceId的SDK进行活体检测
                    startLiveness();
                } else {
                    ToastUtils.showToast(this, "FaceId授权失败");
                    openWebViewWithReload();
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    // The extra is a JSON string; its "result" member is compared with the
                    // verify_success string resource, and only on a match is the whole JSON also
                    // mapped onto ItemGroup for the upload.
                    String result = data.getStringExtra("result");
                    String livenessResult = "";

                    try {
                        JSONObject json = new JSONObject(result);
                        livenessResult = json.getString("result");

                        if (livenessResult.equals(getResources().getString(R.string.verify_success))) {
                            ItemGroup itemGroup = new Gson().fromJson(result, ItemGroup.class);
                            submitLivenessResult(itemGroup);
                        } else {
                            ToastUtils.showToast(this, livenessResult);
                            // 活体检测失败，刷新网页
                            openWebViewWithReload();
                        }
                    } catch (Exception e) {
                        // A parse failure, such as a missing "result" member, is shown as a toast
                        // and then reloads the web page.
                        ToastUtils.showToast(this, e.getMessage());
                        openWebViewWithReload();
                    }
                } else {
                    // 活体检测未成功返回，刷新网页
                    openWebViewWithReload();
                }
                break;
            case 20002:
                // Result code 3 from the failure screen restarts liveness; any other result opens
                // the main page through the router, and this activity is not finished on that
                // path.
                if (resultCode == 3) {
                    startLiveness();
                } else {
                    openMainPage();
                }
                break;
        }
    }

    private void openMainPage() {
        UrlRouter.open(this, "lorrora://mainpage?pagetab=my_lorrora");
    }

    final void openWebViewWithReload() {
        Intent intent = new Intent(this, CustomWebViewActivity.class);
        // REORDER_TO_FRONT brings an existing CustomWebViewActivity forward instead of stacking a
        // new one, and key_need_reload is set to "1".
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("key_need_reload", "1");
        startActivity(intent);
        finish();
    }

    final void openWebUrl(String url) {
        Intent intent = new Intent(this, CustomWebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("KEY_URL", url);
        startActivity(intent);
        finish();
    }

    final void showFailure(String text) {
        Intent intent = new Intent(this, VerifyIdCardFailureActivity.class);
        intent.putExtra("KEY_FAILURE_INFO", text);
        // Started with request code 20002 so the user's choice on the failure screen comes back to
        // onActivityResult.
        startActivityForResult(intent, 20002);
    }

    /**
     * Dispatcher parameters except callback become extra form fields, and the callback value
     * itself is the upload URL. ItemGroup items go as image_action files, its title as the
     * image_best file and its subtitle as the delta text field.
     */
    private void submitLivenessResult(ItemGroup itemGroup) {
        UploadBuilder builder = new UploadBuilder();
        Map<String, String> paramsMap = new HashMap<>();
        if (faceVerifyDispatcher != null && faceVerifyDispatcher.getParams() != null) {
            Map<String, String> dispatcherParams = faceVerifyDispatcher.getParams();
            for (String key : dispatcherParams.keySet()) {
                if (!"callback".equals(key)) {
                    paramsMap.put(key, dispatcherParams.get(key));
                }
            }
        }
        builder.setActivity(this)
                .setFilePaths("image_action", itemGroup.getItems())
                .setSecondFile("image_best", itemGroup.getTitle())
                .setTextField("delta", itemGroup.getSubtitle())
                .setBaseUrl(AppConstants.apiBaseUrl)
                .setExtraParams(paramsMap)
                .setUrl(faceVerifyDispatcher.getParams().get("callback"))
                .setCallback(new VerifyIdCardTmpCallback(this));

        builder.build().execute();
    }

    /**
     * Back does not simply close this screen; it reopens the web view with reload and finishes.
     */
    @Override
    public void onBackPressed() {
        openWebViewWithReload();
    }
}
