package com.lorrora.android.qushop.init;

import dev.journey.base.config.ApiConstants;
import okhttp3.MediaType;

/**
 * The app's server address and the values derived from it. apiBaseUrl is the one server setting:
 * the API calls and the pages of the tabs all take their host from it.
 */
public class AppConstants {

    /** Base URL of the shop's API; must end with "/". */
    public static String apiBaseUrl = "http://127.0.0.1:8080/api/";

    public static final MediaType plainTextType = ApiConstants.TEXT_MEDIA_TYPE;

    public static final MediaType octetStreamType = ApiConstants.FILE_MEDIA_TYPE;

    /** Root of the shop's web pages: apiBaseUrl without its trailing "api/". */
    public static String getBaseUrl() {
        if (apiBaseUrl.endsWith("/api/")) {
            return apiBaseUrl.substring(0, apiBaseUrl.length() - "api/".length());
        }
        return apiBaseUrl;
    }

    /** Page of the first tab. */
    public static String getHomeUrl() {
        return getBaseUrl() + "i/qushop/index?from=qushop";
    }

    /** Page of the BaiTiao (credit) tab. */
    public static String getBaiTiaoUrl() {
        return getBaseUrl() + "i/baitiao/index";
    }

    /** Page of the "my account" tab. */
    public static String getAccountUrl() {
        return getBaseUrl() + "i/my/index";
    }

    /** api_key of the ID-card OCR service; a placeholder. */
    public static String getOcrApiKey() {
        return "YOUR_OCR_API_KEY";
    }

    /** api_secret of the ID-card OCR service; none is kept in the app. */
    public static String getOcrApiSecret() {
        return "";
    }
}
