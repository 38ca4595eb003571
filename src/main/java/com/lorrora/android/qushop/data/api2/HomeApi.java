/*
 * Retrofit declarations of the shop's endpoints. Each path is relative and is resolved against the
 * client's base URL. Each call returns a Call that the caller runs with execute or enqueue.
 */
package com.lorrora.android.qushop.data.api2;

import com.lorrora.android.qushop.data.DetailResponse;
import com.lorrora.android.qushop.data.GoodsPageResponse;
import com.lorrora.android.qushop.data.carousel.CategoryResponse;
import com.lorrora.android.qushop.data.carousel.CategoryTree;
import com.lorrora.android.qushop.data.carousel.DataWrapper;
import com.lorrora.android.qushop.data.carousel.ModuleGroup;
import com.lorrora.android.qushop.data.carousel.RecommendResponse;
import com.lorrora.android.qushop.data.carousel.TitledItem;
import com.lorrora.android.qushop.data.carousel.module.HomeResponse;
import com.lorrora.android.qushop.mvp.goodsdetail.ConfirmResponse;
import com.lorrora.android.qushop.mvp.goodsdetail.FlashSaleInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The shop's API. The last String argument of most calls is the common parameter
 * (ApiConstants.COMMON_PARAM / DEFAULT_PARAM), sent as the query "platform".
 */
public interface HomeApi {

    @GET("home")
    Call<HomeResponse> getHome(@Query("platform") String platform);

    /**
     * The request header makes the HTTP cache check with the server instead of answering from a
     * stored response.
     */
    @Headers("Cache-Control: no-cache")
    @GET("home")
    Call<HomeResponse> getHomeNoCache(@Query("platform") String platform);

    /**
     * Sends only the page number, without the platform query.
     */
    @GET("home/recommend")
    Call<RecommendResponse> getRecommendGoods(@Query("page") int page);

    @GET("category/tree")
    Call<CategoryTree> getGoodsCategories(@Query("platform") String platform);

    @GET("category/list")
    Call<CategoryResponse> getGoodsCategoryList(@Query("platform") String platform);

    @GET("search/hot")
    Call<ModuleGroup> getHotSearching(@Query("platform") String platform);

    /**
     * The caller URL-encodes the scanned text already.
     */
    @GET("scan/check")
    Call<TitledItem> checkQrCode(@Query(value = "code", encoded = true) String code, @Query("platform") String platform);

    @GET("withdraw/info")
    Call<DetailResponse> getWithdrawInfo(@Query("platform") String platform);

    /**
     * Each map entry becomes one more query parameter next to platform; Retrofit throws on a null
     * key or value.
     */
    @GET("withdraw/plans")
    Call<GoodsPageResponse> getInstallmentPlans(@QueryMap Map<String, String> query, @Query("platform") String platform);

    /**
     * The map goes into the form body, while platform still travels in the URL query.
     */
    @FormUrlEncoded
    @POST("withdraw/order")
    Call<DataWrapper> createWithdrawOrder(@FieldMap Map<String, String> fields, @Query("platform") String platform);

    /**
     * The fully qualified name picks the goods detail response, not the imported
     * data.DetailResponse.
     */
    @GET("goods/detail")
    Call<com.lorrora.android.qushop.mvp.goodsdetail.DetailResponse> getGoodsDetail(@Query("sku_id") String skuId);

    @GET("goods/flash_sale")
    Call<FlashSaleInfo> getHotSaleInfo(@Query("sku_id") String skuId, @Query("config_id") String configId);

    /**
     * All four values go into the form body; userInfoId is sent as its decimal text, and a null
     * String field is left out of the form.
     */
    @FormUrlEncoded
    @POST("goods/confirm")
    Call<ConfirmResponse> getGoodsConfirmUrl(@Field("sku_id") String skuId,
                                       @Field("user_info_id") int userInfoId,
                                       @Field("fenqi") String configTerm,
                                       @Field("config_id") String configId);
}
