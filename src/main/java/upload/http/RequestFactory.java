/*
 * Starts an OkHttp request builder that already carries the User-Agent from ApiConstants; callers
 * add the url and method.
 */
package upload.http;

import okhttp3.Request;

import dev.journey.base.config.ApiConstants;

public class RequestFactory {

    public static Request.Builder newRequestBuilder(){
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.header("User-Agent", ApiConstants.USER_AGENT);
        return requestBuilder;
    }

}
