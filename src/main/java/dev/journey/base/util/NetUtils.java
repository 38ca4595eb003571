package dev.journey.base.util;

import java.net.URLConnection;

import dev.journey.base.config.ApiConstants;

public class NetUtils {

    public static String getUserAgent() {
        return ApiConstants.USER_AGENT;
    }

    /** MIME type guessed from the file name; application/octet-stream when unknown. */
    public static String getMimeType(String fileName) {
        String type = fileName == null ? null : URLConnection.guessContentTypeFromName(fileName);
        return type != null ? type : "application/octet-stream";
    }
}
