package com.lorrora.android.qushop;

import android.webkit.WebView;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays a WebView's part in tests (a WebView here loads nothing): fetches the page it was last told
 * to load from the shop server and tells the app's clients what a WebView would.
 */
public final class WebPages {
    private WebPages() {
    }

    /** Loads the WebView's last URL: start, progress, title, finish. Returns the page's HTML. */
    public static String load(WebView web) throws IOException {
        String url = shadowOf(web).getLastLoadedUrl();
        String html;
        try (java.io.InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(html);
        title.find();
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title.group(1));
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        return html;
    }

    /** The URL of the page's link with this text. */
    public static String link(String html, String text) {
        Matcher link = Pattern.compile("<a href=\"([^\"]*)\">([^<]*)</a>").matcher(html);
        while (link.find()) {
            if (link.group(2).equals(text)) {
                return link.group(1).replace("&amp;", "&");
            }
        }
        fail("no link " + text + " in " + html);
        return null;
    }

    /** Taps a link of the page as a WebView does: the app's client may take it, else the page loads it. */
    public static void tap(WebView web, String url) {
        if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url)) {
            web.loadUrl(url);
        }
    }
}
