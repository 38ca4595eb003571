package dev.journey.base.config;

import okhttp3.MediaType;

/**
 * Constants shared by the app's HTTP calls.
 */
public class ApiConstants {

    /** User-Agent header of the app's own HTTP requests. */
    public static final String USER_AGENT = "qushop-android";

    /** Plain-text parts of multipart uploads. */
    public static final MediaType TEXT_MEDIA_TYPE = MediaType.parse("text/plain; charset=UTF-8");

    /** File parts of multipart uploads. */
    public static final MediaType FILE_MEDIA_TYPE = MediaType.parse("application/octet-stream");

    /** Client marker passed with the HomeApi calls (the platform). */
    public static final String COMMON_PARAM = "android";

    /** Client marker passed with HomeApi.getGoodsCategories. */
    public static final String DEFAULT_PARAM = "android";

    /** Key passed to the payment server with each payment request; a placeholder. */
    public static final String PAY_KEY = "YOUR_PAY_KEY";

    /** Content-Type of the verification form post. */
    public static final String CONTENT_TYPE = "application/x-www-form-urlencoded; charset=UTF-8";

    /** ID-card OCR endpoint, relative to the API base URL (AppConstants.apiBaseUrl). */
    public static final String OCR_ENDPOINT = "ocr/idcard";
}
