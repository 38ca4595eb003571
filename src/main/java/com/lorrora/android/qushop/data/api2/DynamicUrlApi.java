package com.lorrora.android.qushop.data.api2;

import com.lorrora.android.qushop.data.carousel.Product;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Calls whose address comes from the data (e.g. a callback URL handed over by a link).
 */
public interface DynamicUrlApi {

    @FormUrlEncoded
    @POST
    Call<Product> postFormUrl(@Url String url, @FieldMap Map<String, String> fields,
                              @Header("Content-Type") String contentType);
}
