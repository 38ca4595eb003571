/*
 * Creates OkHttp client builders for the app's requests. Their interceptor asks SessionHelper for
 * the cookie of each request's host and URL at send time.
 */
package dev.journey.base.http;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import dev.journey.base.session.SessionHelper;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builders of the app's OkHttp clients: 15 s timeouts, and the session cookies of the request's
 * host added to each request.
 */
public class HttpClientFactory {

    /**
     * Returns a fresh builder on each call, so callers may add settings before build.
     */
    public static OkHttpClient.Builder create(Context context) {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        String cookie = SessionHelper.getCookie(request.url().host(),
                                request.url().toString());
                        // A null or empty cookie leaves the request untouched; otherwise header
                        // replaces any Cookie header the request already had.
                        if (cookie != null && cookie.length() > 0) {
                            request = request.newBuilder().header("Cookie", cookie).build();
                        }
                        return chain.proceed(request);
                    }
                });
    }

    /**
     * Same as create.
     */
    public static OkHttpClient.Builder newBuilder(Context context) {
        return create(context);
    }
}
