/*
 * Declares the order endpoints for project orders and goods orders: create, list, detail, cancel
 * and receive. It also has one logistics query whose response is not wrapped in BaseResult.
 */
package com.example.administrator.dmtest.api.service;

import com.example.administrator.dmtest.base.AddGoodsOrderInput;
import com.example.administrator.dmtest.base.AddOrderInput;
import com.example.administrator.dmtest.bean.GetGoodsOrderDetailInput;
import com.example.administrator.dmtest.bean.GetGoodsOrderInput;
import com.example.administrator.dmtest.bean.GoodsOrderBean;
import com.example.administrator.dmtest.bean.LogisticsResult;
import com.example.administrator.dmtest.bean.OrderBean;
import com.zgg.commonlibrary.base.BaseResult;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderApiService {

    /**
     * Project orders and goods orders use different input beans and different paths.
     */
    @POST("order/add")
    Observable<BaseResult<String>> addOrder(@Body AddOrderInput input);

    @POST("order/goods/add")
    Observable<BaseResult<String>> addGoodsOrder(@Body AddGoodsOrderInput input);

    @FormUrlEncoded
    @POST("order/cancel")
    Observable<BaseResult<String>> cancelOrder(@Field("orderId") String orderId);

    @GET("order/list")
    Observable<BaseResult<List<OrderBean>>> getUserOrder(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("orderStatus") String orderStatus, @Query("orderShopState") String orderShopState);

    @GET("order/detail")
    Observable<BaseResult<OrderBean>> getOrderDetail(@Query("orderId") String orderId);

    /**
     * The detail request here is a POST with a JSON body, unlike getOrderDetail, which uses a
     * query parameter.
     */
    @POST("order/goods/detail")
    Observable<BaseResult<GoodsOrderBean>> getGoodsOrderDetail(@Body GetGoodsOrderDetailInput input);

    @POST("order/goods/list")
    Observable<BaseResult<List<GoodsOrderBean>>> getGoodsOrderList(@Body GetGoodsOrderInput input);

    @FormUrlEncoded
    @POST("order/goods/cancel")
    Observable<BaseResult<String>> cancelGoodsOrder(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("query.do")
    Observable<LogisticsResult> getLogisticsData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/goods/receive")
    Observable<BaseResult<String>> receiveGoods(@Field("orderId") String orderId);
}
