/*
 * Declares the square post endpoints: the user's own posts, the public list and the home feed,
 * plus add and delete.
 */
package com.example.administrator.dmtest.api.service;

import com.example.administrator.dmtest.bean.AddSquareInput;
import com.example.administrator.dmtest.bean.SquareBean;
import com.zgg.commonlibrary.base.BaseResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SquareApiService {

    @GET("square/mine")
    Observable<BaseResult<List<SquareBean>>> getMySquareList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("square/list")
    Observable<BaseResult<List<SquareBean>>> getSquareList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @POST("square/add")
    Observable<BaseResult<String>> addSquare(@Body AddSquareInput input);

    /**
     * typeSquare is sent as a String query value and is left out when null.
     */
    @GET("square/home")
    Observable<BaseResult<List<SquareBean>>> getHomeSquareData(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("typeSquare") String typeSquare);

    /**
     * Deletion sends the post id as a form field.
     */
    @FormUrlEncoded
    @POST("square/delete")
    Observable<BaseResult<String>> deleteSquare(@Field("id") String id);
}
