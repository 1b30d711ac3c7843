/*
 * Declares the shopping-cart endpoints: add, change quantity, delete one, clear all, list, and
 * count. Each returns an Observable of BaseResult.
 */
package com.example.administrator.dmtest.api.service;

import com.example.administrator.dmtest.bean.CartBean;
import com.example.administrator.dmtest.bean.UpdateCartInput;
import com.zgg.commonlibrary.base.BaseResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CartApiService {

    @FormUrlEncoded
    @POST("cart/add")
    Observable<BaseResult<String>> addCart(@Field("itemInfoId") String itemInfoId, @Field("itemNum") int itemNum);

    /**
     * The quantity change is sent as a JSON UpdateCartInput body, not as form fields like addCart.
     */
    @POST("cart/change")
    Observable<BaseResult<String>> changeCartNumber(@Body UpdateCartInput input);

    @POST("cart/clear")
    Observable<BaseResult<String>> deleteAllCart();

    @FormUrlEncoded
    @POST("cart/delete")
    Observable<BaseResult<String>> deleteCart(@Field("id") String id);

    @GET("cart/list")
    Observable<BaseResult<List<CartBean>>> getCartList();

    /**
     * The count arrives as a boxed Integer inside BaseResult, so callers should check for null
     * before unboxing.
     */
    @GET("cart/count")
    Observable<BaseResult<Integer>> getCartNumber();
}
