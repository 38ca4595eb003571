package com.lorrora.android.qushop.data.api2;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface IdCardOcrApi {

    /**
     * Posts the ID-card picture and the key fields as a multipart form to the OCR service at url.
     */
    @Multipart
    @POST
    Call<Object> recognizeIdCard(@PartMap Map<String, RequestBody> parts, @Url String url);
}
