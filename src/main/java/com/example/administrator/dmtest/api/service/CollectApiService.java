/*
 * Declares one POST that sends a BaseInputBean as JSON and returns a PageResult of HomeProjectBean
 * instead of a BaseResult wrapper.
 */
package com.example.administrator.dmtest.api.service;

import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.HomeProjectBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CollectApiService {

    @POST("collect/list")
    Observable<PageResult<HomeProjectBean>> getCollecList(@Body BaseInputBean input);
}
