/*
 * Declares the article endpoints: special-topic lists, paged listings, publishing, deletion and
 * the user feed. Every method returns an Observable of BaseResult, parsed by the Gson converter
 * that ApiManager installs. Paged calls take pageNum and pageSize as query values.
 */
package com.example.administrator.dmtest.api.service;

import com.example.administrator.dmtest.bean.AddArticleInput;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.HomeArticleBean;
import com.example.administrator.dmtest.bean.PublishSpecialInput;
import com.example.administrator.dmtest.bean.SweetArticleBean;
import com.google.gson.JsonArray;
import com.zgg.commonlibrary.base.BaseResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ArticleApiService {

    @GET("article/special/list")
    Observable<BaseResult<List<SweetArticleBean>>> getSweetArticles(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") int type);

    @GET("article/special/articles")
    Observable<BaseResult<List<ArticleDetailBean>>> getSweetArticleDetail(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("specialId") String specialId);

    /**
     * Despite the name, no id is sent: the articles are filtered by the int type and paged.
     */
    @GET("article/type")
    Observable<BaseResult<List<ArticleDetailBean>>> getArticleById(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") int type);

    @POST("article/add")
    Observable<BaseResult<String>> addArticle(@Body AddArticleInput input);

    @POST("article/special/publish")
    Observable<BaseResult<String>> publishSpecial(@Body PublishSpecialInput input);

    @FormUrlEncoded
    @POST("article/delete")
    Observable<BaseResult<String>> deleteUserArticle(@Field("id") String id);

    @GET("article/mine")
    Observable<BaseResult<List<ArticleDetailBean>>> getUserArticles(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Here type is a String, while the other type filters in this interface are ints.
     */
    @GET("article/channel")
    Observable<BaseResult<List<HomeArticleBean>>> getArticles(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") String type);

    /**
     * Takes no parameters; the server decides which articles come back.
     */
    @GET("article/random")
    Observable<BaseResult<List<HomeArticleBean>>> getHomeRandomArticles();

    /**
     * The payload stays a raw Gson JsonArray instead of typed beans, so callers must inspect and
     * parse each element themselves, since squares and articles can share the list.
     */
    @GET("article/user")
    Observable<BaseResult<JsonArray>> getUserSquareAndArticles(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("userId") String userId, @Query("type") int type);
}
