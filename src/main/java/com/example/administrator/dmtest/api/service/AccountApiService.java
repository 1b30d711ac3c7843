/*
 * Declares the account endpoints as Retrofit methods that return RxJava Observables of BaseResult
 * wrappers; ApiManager.create turns the interface into a callable proxy. @FormUrlEncoded methods
 * send their @Field values as a urlencoded body, @Body methods serialise the input object with
 * Gson, and @Query values go into the URL. Nothing is sent until a caller subscribes to the
 * returned Observable.
 */
package com.example.administrator.dmtest.api.service;

import com.example.administrator.dmtest.bean.FollowBean;
import com.example.administrator.dmtest.bean.SendCodeInput;
import com.example.administrator.dmtest.bean.ThirdLoginInput;
import com.example.administrator.dmtest.bean.UpdateUserInfoInput;
import com.example.administrator.dmtest.bean.UserInfoBean;
import com.example.administrator.dmtest.bean.UserResult;
import com.zgg.commonlibrary.base.BaseResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountApiService {

    @FormUrlEncoded
    @POST("account/login")
    Observable<BaseResult<UserResult>> login(@Field("phone") String phone, @Field("password") String password);

    @POST("account/logout")
    Observable<BaseResult<String>> logout();

    @POST("account/sms")
    Observable<BaseResult<String>> sendSmsCode(@Body SendCodeInput input);

    @FormUrlEncoded
    @POST("account/register")
    Observable<BaseResult<String>> register(@Field("phone") String phone, @Field("password") String password, @Field("code") String code);

    @POST("account/user/update")
    Observable<BaseResult<String>> updateUserInfo(@Body UpdateUserInfoInput input);

    /**
     * thirdLogin and thirdValid both return UserResult. thirdValid is a GET that carries only
     * thirdId and type.
     */
    @POST("account/third/login")
    Observable<BaseResult<UserResult>> thirdLogin(@Body ThirdLoginInput input);

    @GET("account/third/valid")
    Observable<BaseResult<UserResult>> thirdValid(@Query("thirdId") String thirdId, @Query("type") int type);

    @FormUrlEncoded
    @POST("account/password/forget")
    Observable<BaseResult<String>> forgetPassword(@Field("phone") String phone, @Field("passNew") String passNew, @Field("code") String code);

    /**
     * The first argument is sent as newPassword and the second as password. Swapping them at a
     * call site still compiles, so check the order.
     */
    @FormUrlEncoded
    @POST("account/password/update")
    Observable<BaseResult<String>> updatePassword(@Field("newPassword") String newPassword, @Field("password") String password);

    @GET("account/user/info")
    Observable<BaseResult<UserInfoBean>> getUserInfo(@Query("userId") String userId);

    @FormUrlEncoded
    @POST("account/follow")
    Observable<BaseResult<String>> followUser(@Field("userId") String userId);

    /**
     * Paged with pageNum and pageSize. type and objectId are forwarded as given, and Retrofit
     * leaves out a null objectId.
     */
    @GET("account/follow/list")
    Observable<BaseResult<List<FollowBean>>> getFollowList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") int type, @Query("objectId") String objectId);
}
