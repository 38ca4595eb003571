/*
 * OkHttp interceptor that sets the User-Agent header of each outgoing request from NetworkConfig
 * before passing it down the chain.
 */
package com.lorrora.android.qushop.data.api;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class UserAgentInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();

        // A null or empty agent leaves the request's own header untouched; header() replaces an
        // existing value instead of adding a second.
        if (!TextUtils.isEmpty(NetworkConfig.getUserAgent())) {
            requestBuilder.header("User-Agent", NetworkConfig.getUserAgent());
        }

        return chain.proceed(requestBuilder.build());
    }

}
