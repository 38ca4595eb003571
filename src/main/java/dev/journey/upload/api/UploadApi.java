/*
 * Retrofit call for one multipart POST whose full URL is given per call, with parts as a
 * name-to-body map and the User-Agent supplied by the caller.
 */
package dev.journey.upload.api;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface UploadApi {

    @Multipart
    @POST
    Call<Object> upload(@Url String url, @PartMap Map<String, RequestBody> map, @Header("User-Agent") String userAgentValue);

}
