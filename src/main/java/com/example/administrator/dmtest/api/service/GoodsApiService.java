/*
 * Declares the goods listings, paged by pageNum and pageSize and optionally filtered by type or
 * shopId, together with create, update, delete and list calls for delivery addresses.
 */
package com.example.administrator.dmtest.api.service;

import com.example.administrator.dmtest.bean.AddressBean;
import com.example.administrator.dmtest.bean.GoodsBean;
import com.zgg.commonlibrary.base.BaseResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GoodsApiService {

    @GET("goods/home")
    Observable<BaseResult<List<GoodsBean>>> getHomeGoods(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("goods/type")
    Observable<BaseResult<List<GoodsBean>>> getGoodsByType(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") int type);

    @GET("goods/shop")
    Observable<BaseResult<List<GoodsBean>>> getGoodsByShopId(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("shopId") String shopId);

    /**
     * Add and update both post the whole AddressBean as JSON. Only the path differs between them.
     */
    @POST("address/add")
    Observable<BaseResult<String>> addAddress(@Body AddressBean address);

    @POST("address/update")
    Observable<BaseResult<String>> updateAddress(@Body AddressBean address);

    /**
     * Deletion sends just the address id as a form field.
     */
    @FormUrlEncoded
    @POST("address/delete")
    Observable<BaseResult<String>> deleteAddress(@Field("id") String id);

    /**
     * Returns the paged address list; the AddressAdapter rows are built from these beans.
     */
    @GET("address/list")
    Observable<BaseResult<List<AddressBean>>> getAddressList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
}
