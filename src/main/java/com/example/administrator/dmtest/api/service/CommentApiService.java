/*
 * Declares the comment endpoints: a paged list, adding a comment and adding a star. The input
 * beans are sent as JSON bodies.
 */
package com.example.administrator.dmtest.api.service;

import com.example.administrator.dmtest.bean.AddCommentInput;
import com.example.administrator.dmtest.bean.AddStarInput;
import com.example.administrator.dmtest.bean.CommentDataBean;
import com.zgg.commonlibrary.base.BaseResult;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommentApiService {

    /**
     * The target object's id always goes in the videoId query value, with type telling the server
     * what kind of object it is.
     */
    @GET("comment/list")
    Observable<BaseResult<CommentDataBean>> getCommentList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") int type, @Query("videoId") String videoId);

    @POST("comment/add")
    Observable<BaseResult<String>> addComment(@Body AddCommentInput input);

    @POST("comment/star")
    Observable<BaseResult<String>> addStar(@Body AddStarInput input);
}
