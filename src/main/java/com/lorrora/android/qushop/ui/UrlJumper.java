/*
 * Turns a link string into an app action. openUrlWithOptions picks a path by scheme: links with
 * the "lorrora" scheme go to dispatchInternalUrl, which picks an in-app screen or task by host.
 * Links with the tel and intent schemes, apk links and other non-web links go to system intents,
 * and web links open in the in-app web view. Many internal routes pass the whole link on under
 * KEY_WHOLE_SCHEMER_URL, so the target screen can read its own parameters. parseQueryParams is a
 * separate helper that reads a link's query text into a map.
 */
package com.lorrora.android.qushop.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.FaceVerifyDispatcher;
import com.lorrora.android.qushop.data.IdCardVerifyDispatcher;
import com.lorrora.android.qushop.mvp.goodsdetail.GoodsDetailActivity;
import com.lorrora.android.qushop.nmvp.view.ShareActivity;
import com.lorrora.android.qushop.ui.activity.AliPayActivity;
import com.lorrora.android.qushop.ui.activity.CommonUploadPicActivity;
import com.lorrora.android.qushop.ui.activity.CustomWebViewActivity;
import com.lorrora.android.qushop.ui.activity.GoodsCateActivity;
import com.lorrora.android.qushop.ui.activity.MainActivity;
import com.lorrora.android.qushop.ui.activity.ScanActivity;
import com.lorrora.android.qushop.ui.activity.WXPayActivity;
import com.lorrora.android.qushop.ui.view.ToastUtils;

import dev.journey.base.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlJumper {
    public static Map<String, String> parseQueryParams(String url) {
        HashMap<String, String> params = new HashMap<>();
        String query = extractQuery(url);
        if (query != null) {
            String[] pairs = query.split("[&]");
            for (String pair : pairs) {
                String[] keyValue = pair.split("[=]");
                if (keyValue.length > 1) {
                    params.put(keyValue[0], keyValue[1]);
                } else if (!"".equals(keyValue[0])) {
                    params.put(keyValue[0], "");
                }
            }
        }
        return params;
    }

    private static void dispatchInternalUrl(Context context, Uri uri, String url) {
        // An empty host or an unknown host does nothing.
        String host = uri.getHost();
        if (!TextUtils.isEmpty(host)) {
            if ("mainpage".equals(host)) {
                Intent intent = new Intent(context, MainActivity.class);
                Bundle bundle = new Bundle();
                int tabIndex = 0;
                String queryParameter = uri.getQueryParameter("pagetab");
                // A missing pagetab, "homepage", or any value not listed below leaves the tab at
                // 0.
                if (!(queryParameter == null || "homepage".equals(queryParameter))) {
                    // The three tabs are 优品 0, 白条 1, 我的 2; fenlei and reco_goods have none.
                    if ("fenlei".equals(queryParameter)) {
                        tabIndex = 0;
                    } else if ("reco_goods".equals(queryParameter)) {
                        tabIndex = 0;
                    } else if ("baitiao".equals(queryParameter)) {
                        tabIndex = 1;
                    } else if ("my_lorrora".equals(queryParameter)) {
                        tabIndex = 2;
                        // The login-success steps run before MainActivity starts.
                        handleLoginSuccess(context, url);
                    }
                }
                bundle.putString("KEY_WHOLE_SCHEMER_URL", url);
                bundle.putInt("tab_index", tabIndex);
                intent.putExtras(bundle);
                context.startActivity(intent);
                // The calling screen is closed unless it is MainActivity itself, so the main
                // screen is never closed by its own link.
                if ((context instanceof Activity) && !(context instanceof MainActivity)) {
                    ((Activity) context).finish();
                }
            } else if ("page_back".equals(host)) {
                // MainActivity is not finished directly; it is sent through its own back handling
                // instead.
                if ((context instanceof Activity) && !(context instanceof MainActivity)) {
                    ((Activity) context).finish();
                } else if (context != null && (context instanceof MainActivity)) {
                    ((MainActivity) context).onBackPressed();
                }
            } else if ("share".equals(host)) {
                context.startActivity(ShareActivity.createIntent(context, url));
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
                }
            } else if ("scan".equals(host)) {
                Intent intent = new Intent(context, ScanActivity.class);
                intent.putExtras(new Bundle());
                context.startActivity(intent);
                if ((context instanceof Activity) && !(context instanceof MainActivity)) {
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
                }
            } else if ("upload_pic_common".equals(host)) {
                Intent intent = new Intent(context, CommonUploadPicActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_WHOLE_SCHEMER_URL", url);
                intent.putExtras(bundle);
                // A result, with request code 300, is asked for only from a non-main activity;
                // from other contexts the screen just starts.
                if ((context instanceof Activity) && !(context instanceof MainActivity)) {
                    ((Activity) context).startActivityForResult(intent, 300);
                    ((Activity) context).overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
                } else {
                    context.startActivity(intent);
                }
            } else if ("goods_cate".equals(host)) {
                context.startActivity(new Intent(context, GoodsCateActivity.class));
                if ((context instanceof Activity) && !(context instanceof MainActivity)) {
                    ((Activity) context).finish();
                }
            } else if ("alipay".equals(host)) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_WHOLE_SCHEMER_URL", url);
                Intent intent = new Intent(context, AliPayActivity.class);
                intent.putExtras(bundle);
                // With a non-Activity context, the payment screen is never started.
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, 400);
                }
            } else if ("wxpay".equals(host)) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_WHOLE_SCHEMER_URL", url);
                Intent intent = new Intent(context, WXPayActivity.class);
                intent.putExtras(bundle);
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, 400);
                }
            } else if ("get_contract_person".equals(host)) {
                // Request code 1 marks the contact pick. The activity gets the link through
                // ContactCallback before the picker opens, so it can match the result to the link.
                Intent intent = new Intent("android.intent.action.PICK", Uri.parse("content://contacts"));
                intent.setType("vnd.android.cursor.dir/phone_v2");
                if (context instanceof Activity) {
                    if (context instanceof ContactCallback) {
                        ((ContactCallback) context).onContactPickRequested(url);
                    }
                    ((Activity) context).startActivityForResult(intent, 1);
                }
            } else if ("need_upload_contact".equals(host)) {
                LoginHelper.clearUserData(context);
            } else if ("id_card".equals(host) || "idcard".equals(host)) {
                // Casts without a check, so a non-Activity context throws ClassCastException here
                // and in the face route.
                new IdCardVerifyDispatcher().dispatch((Activity) context, uri);
            } else if ("face_recognition".equals(host)) {
                new FaceVerifyDispatcher().dispatch((Activity) context, uri);
            } else if ("goods_detail".equals(host)) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                // config_id is added only when the raw link text contains that word; sku_id is
                // always put, and is null when absent.
                if (url.contains("config_id")) {
                    intent.putExtra("config_id", uri.getQueryParameter("config_id"));
                }
                intent.putExtra("sku_id", uri.getQueryParameter("sku_id"));
                context.startActivity(intent);
            }
        }
    }

    public static boolean openUrl(Context context, String url) {
        // Uses request code -1 and allows the web view.
        return openUrlWithOptions(context, url, -1, false);
    }

    public static boolean openUrlWithOptions(Context context, String url, int requestCode, boolean skipWebView) {
        boolean handled = false;
        // Only an empty link gives null here; it then shows a toast and returns false.
        Uri uri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
        if (uri == null) {
            Toast.makeText(context, "跳转链接不正确", Toast.LENGTH_SHORT).show();
        } else {
            // This runs before any routing, whatever the scheme is.
            if (url.contains("need_upload_contact=1")) {
                LoginHelper.clearUserData(context);
            }
            String scheme = uri.getScheme();
            if ("lorrora".equals(scheme)) {
                dispatchInternalUrl(context, uri, url);
                handled = true;
            } else if ("tel".equals(scheme)) {
                dialPhone(context, url);
                handled = true;
            } else if ("intent".equals(scheme)) {
                openIntentUrl(context, url);
                handled = true;
            } else if (url.toLowerCase().endsWith(".apk")) {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                handled = true;
            } else if (!URLUtil.isNetworkUrl(url)) {
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handled = true;
            } else if (!skipWebView) {
                CustomWebViewActivity.startForResult(context, url, null, requestCode);
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Returns the text between the first and second '?'; for example "a?b?c" gives "b". It returns
     * null when there is no '?' or nothing follows it. A null url throws NullPointerException.
     */
    private static String extractQuery(String url) {
        String query = null;
        String trimmed = url.trim();
        String[] split = trimmed.split("[?]");
        if (trimmed.length() > 1 && split.length > 1 && split[1] != null) {
            query = split[1];
        }
        return query;
    }

    /**
     * Clearing the component and selector and adding BROWSABLE means the intent can only match
     * activities that accept browsable links, not a class named inside the link. It returns false
     * only when parsing fails; a failed start is logged and still returns true.
     */
    private static boolean openIntentUrl(Context context, String url) {
        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            if (intent == null) {
                return false;
            }
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    private static void handleLoginSuccess(Context context, String url) {
        LogUtils.d("LorroRaUrlJumpSchemer", "doLoginSuccess url = " + url);
        // Clears the user data first, then starts location, then fetches config.
        LoginHelper.clearUserData(context);
        LoginHelper.startLocation(context);
        LoginHelper.fetchConfig(context);
    }

    /**
     * DIAL opens the dialer with the number filled in, without calling; if no dialer app exists, a
     * toast is shown instead.
     */
    private static void dialPhone(Context context, String url) {
        try {
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, "您关闭了拨打电话的权限");
        }
    }
}
