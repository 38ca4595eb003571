/*
 * Uses a CustomWebView as the whole content view, loads the KEY_URL extra on create and on each
 * new intent, and registers itself as the view's load-state and content callback. onActivityResult
 * routes results by request code: camera images are refreshed in the page, payment callback URLs
 * are loaded, a picked contact is passed to a JavaScript callback, and a face-check URL is loaded.
 * The static start helpers build the launching intent and encode params into KEY_PARAMS.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.ui.ContactCallback;
import com.lorrora.android.qushop.ui.view.CustomWebView;
import com.lorrora.android.qushop.ui.view.ProgressTextView;
import com.lorrora.android.qushop.ui.view.ToastUtils;
import com.lorrora.android.qushop.ui.view.WebPageListener;
import com.lorrora.android.qushop.ui.view.WebProgressListener;

import java.util.Map;

public class CustomWebViewActivity extends Activity implements ContactCallback,
        WebPageListener, WebProgressListener {

    private static final int REQUEST_CODE_CONTACT = 1;
    private static final int REQUEST_CODE_CAMERA = 300;
    private static final int REQUEST_ALIPAY = 400;
    private static final int REQUEST_FACE_ID = 20001;
    /**
     * Filled by ButterKnife.bind after setContentView. webview is a different field from webView,
     * which is the CustomWebView built in onCreate.
     */
    @Bind(R.id.progress_bar)
    ProgressTextView progressTextView;
    @Bind(R.id.webView)
    WebView webview;
    private CustomWebView webView;
    /**
     * URL from the page's contact request, kept until the contact result returns; its callback and
     * tag query parameters choose the JavaScript call, and it is cleared after one delivery.
     */
    private String pendingUrl;
    /**
     * Set by a go-back click and cleared on the next page start, which first reloads if that page
     * is the shop cart path.
     */
    boolean needReload;

    private String getUrlFromIntent(Intent intent) {
        String url = null;
        if (intent != null && intent.getExtras() != null) {
            url = intent.getExtras().getString("KEY_URL");
        }
        return url;
    }

    private void showContactPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("无法获取联系人信息，读取联系人权限可能被禁止，请进入应用管理打开读取联系人权限")
                .setPositiveButton("我知道了", new WebViewCancelListener(this)).show();


    }

    /**
     * 跳转界面，需要同时携带参数
     */
    public static void start(Context context, String url, Map<String, String> params) {
        // -1 stands for no request code, so startForResult uses plain startActivity.
        CustomWebViewActivity.startForResult(context, url, params, -1);
    }

    /**
     * An empty URL only shows a toast, and empty encoded params are left out of the bundle.
     * startActivityForResult is used only when the code is not -1 and the context is an Activity;
     * an application context with code 400 still goes through startActivity and returns no result.
     */
    public static void startForResult(Context context, String url, Map<String, String> params,
                                      int requestCode) {
        if (!TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            String paramString = CustomWebView.buildQuery(params);
            if (!TextUtils.isEmpty(paramString)) {
                bundle.putString("KEY_PARAMS", paramString);
            }
            bundle.putString("KEY_URL", url);
            Intent intent = new Intent(context, CustomWebViewActivity.class);
            intent.putExtras(bundle);
            if (requestCode != -1 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            ToastUtils.showToast(context, "跳转链接为空");
        }
    }

    @Override
    public void onProgressUpdated(WebView view, int progress) {
        progressTextView.setProgress(progress);
        // At 100 or more the bar is made fully transparent rather than removed, so its space in
        // the layout stays.
        if (progress >= 100) {
            progressTextView.setAlpha(0);
        } else {
            progressTextView.setAlpha(1);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // needReload is cleared on every page start, so only the first page loaded after a go-back
        // can trigger the reload.
        if (!TextUtils.isEmpty(url) && url.contains("/i/shop/shopcar") && needReload) {
            view.reload();
        }
        needReload = false;
    }

    @Override
    public void onContactPickRequested(String url) {
        pendingUrl = url;
    }


    public void clickClose(View v) {
        webView.clickClose();
    }

    public void clickGoBack(View v) {
        webView.clickGoBack();
        needReload = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera results count only with result code 100 and payment results only with 200 or 201;
        // any other code leaves the page as it is.
        switch (requestCode) {
            case REQUEST_CODE_CAMERA: {
                if (resultCode == 100) {
                    if (data != null && data.getExtras() != null) {
                        Bundle extras = data.getExtras();
                        String image = extras.getString("img");
                        String tag = extras.getString("tag");
                        webView.refreshImage(image, tag);
                    }
                }
            }
            break;
            case REQUEST_ALIPAY: {
                if (resultCode == 200
                        || resultCode == 201) {
                    String callbackUrl = null;
                    if (data != null) {
                        callbackUrl = data.getStringExtra("KEY_ALIPAY_CALLBACK");
                    }
                    // A missing intent or an empty KEY_ALIPAY_CALLBACK leaves the page untouched.
                    if (!TextUtils.isEmpty(callbackUrl)) {
                        webView.getWebView().loadUrl(callbackUrl);
                    }
                }
            }
            break;
            case REQUEST_CODE_CONTACT: {
                if (resultCode == RESULT_OK) {
                    Uri contactData = data.getData();
                    String[] projection = new String[2];
                    projection[0] =
                            ContactsContract.CommonDataKinds.Phone.NUMBER;
                    projection[1] =
                            ContactsContract.Contacts.DISPLAY_NAME;
                    Cursor cursor = getContentResolver().query(contactData, projection, null, null, null);
                    // An empty cursor is taken to mean contact permission was denied, so the
                    // dialog is shown; the cursor is closed on both paths.
                    if (!cursor.moveToFirst()) {
                        // 无权限读取联系人的提示
                        showContactPermissionDialog();
                    } else {
                        cursor.moveToFirst();
                        String phoneNumber = cursor.getString(cursor
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        String contactName = cursor
                                .getString(cursor
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        // Without a pending URL the contact is read but not delivered anywhere.
                        if (!TextUtils.isEmpty(pendingUrl)) {
                            Uri dataUri = Uri.parse(pendingUrl);
                            String callback = dataUri.getQueryParameter("callback");
                            String tag = dataUri.getQueryParameter("tag");
                            webView.callJavascript(callback, tag, contactName, phoneNumber);
                            pendingUrl = null;
                        }
                    }
                    cursor.close();
                }
            }
            break;
            case REQUEST_FACE_ID: {
                if (resultCode == RESULT_OK) {
                    String url = data.getStringExtra("KEY_WHOLE_SCHEMER_URL");
                    if (!TextUtils.isEmpty(url)) {
                        // Loads into the ButterKnife-bound webview field, not through the
                        // CustomWebView wrapper.
                        webview.loadUrl(url);
                    }
                }
            }
            break;
            default: {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new CustomWebView(this, true);
        setContentView(webView);
        // bind has to follow setContentView so the ids can be found inside the CustomWebView.
        ButterKnife.bind(this);
        webView.setLoadStateListener(this);
        String url = getUrlFromIntent(getIntent());
        webView.setContentCallback(this);
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // Clears the web view's children before the activity is torn down.
        webView.removeAllViews();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String url = getUrlFromIntent(intent);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            // With no URL, only the exact value "1" for key_need_reload reloads the current page;
            // anything else does nothing.
            String needReloadPage = intent.getStringExtra("key_need_reload");
            if ("1".equals(needReloadPage)) {
                webView.getWebView().reload();
            }
        }
    }
}
