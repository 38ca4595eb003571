package com.lorrora.android.qushop.data.api2;

import com.lorrora.android.qushop.data.carousel.SubItem;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PaymentApi {

    /**
     * Asks the server for the order string of a trade that the pay SDK takes, for the caller's payType.
     */
    @FormUrlEncoded
    @POST("pay/submit")
    Call<SubItem> submitPayment(@Field("out_trade_no") String outTradeNo,
                                @Field("pay_type") String payType,
                                @Field("pay_key") String payKey);
}
