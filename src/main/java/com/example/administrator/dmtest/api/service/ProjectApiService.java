/*
 * Declares the project endpoints: the home "more" page, project and minsu lists, ads, project
 * detail and project types.
 */
package com.example.administrator.dmtest.api.service;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.HomeAdBean;
import com.example.administrator.dmtest.bean.HomeMoreResultBean;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.bean.HomeProjectDetailBean;
import com.example.administrator.dmtest.bean.HomeProjectInput;
import com.zgg.commonlibrary.base.BaseResult;
import com.zgg.commonlibrary.bean.ProjectTypeBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ProjectApiService {

    /**
     * Returns a PageResult rather than a BaseResult, so the caller reads it through a different
     * wrapper.
     */
    @POST("project/more")
    Observable<PageResult<HomeMoreResultBean>> getHomeMore(@Body BaseInputBean input);

    /**
     * getHomeProject and getMinsuProject take the same HomeProjectInput body. Only the path
     * differs.
     */
    @POST("project/list")
    Observable<BaseResult<List<HomeProjectBean>>> getHomeProject(@Body HomeProjectInput input);

    @POST("project/minsu")
    Observable<BaseResult<List<HomeProjectBean>>> getMinsuProject(@Body HomeProjectInput input);

    /**
     * adId selects which group of ads comes back.
     */
    @GET("ad/list")
    Observable<BaseResult<List<HomeAdBean>>> getHomeAd(@Query("adId") int adId);

    @GET("project/detail")
    Observable<BaseResult<HomeProjectDetailBean>> getHomeProjectDetail(@Query("id") String id);

    @GET("project/types")
    Observable<BaseResult<List<ProjectTypeBean>>> getProjectType();
}
