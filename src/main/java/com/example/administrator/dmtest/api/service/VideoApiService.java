/*
 * Declares one POST that sends a VideoInput as JSON and returns a BaseResult list of VideoBean.
 */
package com.example.administrator.dmtest.api.service;

import com.example.administrator.dmtest.bean.VideoBean;
import com.example.administrator.dmtest.bean.VideoInput;
import com.zgg.commonlibrary.base.BaseResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VideoApiService {

    @POST("video/list")
    Observable<BaseResult<List<VideoBean>>> getYoungVideos(@Body VideoInput input);
}
