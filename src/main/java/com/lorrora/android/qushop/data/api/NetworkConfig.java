/*
 * Builds the OkHttpClient from HttpClientFactory's builder with UserAgentInterceptor added, and
 * exposes ApiConstants.USER_AGENT, which that interceptor reads on each request.
 */
package com.lorrora.android.qushop.data.api;

import android.content.Context;

import dev.journey.base.config.ApiConstants;
import dev.journey.base.http.HttpClientFactory;
import okhttp3.OkHttpClient;

public class NetworkConfig {

    public static final String getUserAgent() {
        return ApiConstants.USER_AGENT;
    }

    public static OkHttpClient createHttpClient(Context context) {
        return HttpClientFactory.newBuilder(context)
                .addInterceptor(new UserAgentInterceptor())
                .build();
    }

}
