/*
 * Declares shared endpoints: weather and lunar data from full URLs, the city tree, and single or
 * multiple image uploads sent as multipart requests.
 */
package com.example.administrator.dmtest.api.service;

import com.example.administrator.dmtest.bean.LunarBean;
import com.example.administrator.dmtest.bean.WeatherBean;
import com.zgg.commonlibrary.base.BaseResult;
import com.zgg.commonlibrary.bean.CityBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CommonApiService {

    @GET
    Observable<WeatherBean> getWeather(@Url String url, @Query("city") String city, @Query("appid") String appId, @Query("appsecret") String appSecret);

    @GET
    Observable<LunarBean> getLunarData(@Url String url, @Query("date") String date);

    @GET("common/city")
    Observable<BaseResult<List<CityBean>>> getCityData();

    /**
     * The caller builds the MultipartBody.Part, including its form name and file name.
     */
    @Multipart
    @POST("upload")
    Observable<BaseResult<String>> uploadImage(@Part MultipartBody.Part file);

    @Multipart
    @POST("uploads")
    Observable<BaseResult<List<String>>> uploadImages(@PartMap Map<String, RequestBody> files);
}
