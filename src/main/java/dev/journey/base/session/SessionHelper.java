package dev.journey.base.session;

import android.webkit.CookieManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The session of the app's own HTTP calls: the cookies the WebView holds for a host (set by the
 * shop's login pages), cached per host until reset.
 */
public class SessionHelper {

    private static final Map<String, String> cookies = new HashMap<>();

    /** Drops the cached cookies, so the next call reads them again from the WebView's store. */
    public static synchronized void reset() {
        cookies.clear();
    }

    /** The Cookie header for a URL, or null when there is none. */
    public static synchronized String getCookie(String host, String url) {
        if (!cookies.containsKey(host)) {
            cookies.put(host, CookieManager.getInstance().getCookie(url));
        }
        return cookies.get(host);
    }
}
