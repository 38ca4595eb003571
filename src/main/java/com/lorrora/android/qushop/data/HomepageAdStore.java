/*
 * Stores the last home-page ad in the private "sp" preferences file under key "HasShowHomepageAd",
 * and later checks whether a given ad matches it. saveHomepageAd URL-encodes the ad's image and
 * link, places them as the img and url query parameters of a URI built by UriUtils, and writes
 * that URI string. isAdSaved reads the string back, parses it, decodes both parameters into a new
 * HomepageAd and compares it with HomepageAd.equals. A missing or unreadable stored value gives
 * false. putString and getString are the shared helpers for the same preferences file.
 */
package com.lorrora.android.qushop.data;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.lorrora.android.qushop.data.carousel.HomepageAd;
import com.lorrora.android.qushop.util.UriUtils;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页广告数据持久化
 *
 */
public class HomepageAdStore {
    public static void saveHomepageAd(Context context, HomepageAd homepageAd) {
        // An ad missing either value is not written, so an earlier stored ad stays in place.
        if (homepageAd == null || TextUtils.isEmpty(homepageAd.getImageUrl()) || TextUtils.isEmpty(homepageAd.getUrl())) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("img", URLEncoder.encode(homepageAd.getImageUrl()));
        params.put("url", URLEncoder.encode(homepageAd.getUrl()));
        putString(context, "HasShowHomepageAd", UriUtils.build("save", "homepagead", params).toString());
    }

    public static void putString(Context context, String key, String value) {
        // commit writes synchronously, so the value is on disk before this returns.
        context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static boolean isAdSaved(Context context, HomepageAd homepageAd) {
        for (; ; ) {
            String text = getString(context, "HasShowHomepageAd", null);
            if (text == null || text.length() == 0) {
                return false;
            }

            Uri uri = Uri.parse(text);
            if (uri != null) {

                try {
                    // If a parameter is absent, getQueryParameter gives null and decode throws;
                    // the catch below turns that into false.
                    HomepageAd ad = new HomepageAd(URLDecoder.decode(uri.getQueryParameter("img")), URLDecoder.decode(uri.getQueryParameter("url")));
                    // Equality is decided by HomepageAd.equals on image and link; a null argument
                    // gives false.
                    return ad.equals(homepageAd);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            break;
        }

        return false;
    }
}
