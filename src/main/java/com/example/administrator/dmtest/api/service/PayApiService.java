/*
 * Declares the payment endpoints: fetching pay info for an order, refunding by order number, and a
 * refund that takes a JSON body.
 */
package com.example.administrator.dmtest.api.service;

import com.example.administrator.dmtest.base.GetPayInfoInput;
import com.example.administrator.dmtest.bean.RefundInputBean;
import com.zgg.commonlibrary.base.BaseResult;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayApiService {

    @POST("pay/info")
    Observable<BaseResult<String>> getPayInfo(@Body GetPayInfoInput input);

    /**
     * Sends only the order number, as a form field.
     */
    @FormUrlEncoded
    @POST("pay/refund")
    Observable<BaseResult<String>> refundOrder(@Field("orderNo") String orderNo);

    /**
     * The RefundInputBean is serialised with Gson as the request body.
     */
    @POST("pay/refund/money")
    Observable<BaseResult<String>> refundMoney(@Body RefundInputBean bean);
}
