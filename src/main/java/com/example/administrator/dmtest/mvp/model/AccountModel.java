/*
 * Wraps the account endpoints of AccountApiService. Each method gets a service proxy from
 * ApiManager's singleton and calls one endpoint with fields taken from an input bean or a plain
 * id. It then applies the shared scheduler transformer from RxjavaHelper and subscribes the
 * caller's DataObserver. Nothing is returned, so results and errors reach the caller only through
 * that observer. The only state is the lazily created singleton, so the calls are independent and
 * may be issued in any order.
 */
package com.example.administrator.dmtest.mvp.model;

import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.AccountApiService;
import com.example.administrator.dmtest.base.BaseModel;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.RxjavaHelper;
import com.example.administrator.dmtest.bean.FollowListInput;
import com.example.administrator.dmtest.bean.ForgetPasswordInput;
import com.example.administrator.dmtest.bean.LoginInput;
import com.example.administrator.dmtest.bean.RegisterInput;
import com.example.administrator.dmtest.bean.SendCodeInput;
import com.example.administrator.dmtest.bean.ThirdLoginInput;
import com.example.administrator.dmtest.bean.ThirdValidInput;
import com.example.administrator.dmtest.bean.UpdatePasswordInput;
import com.example.administrator.dmtest.bean.UpdateUserInfoInput;

public class AccountModel extends BaseModel {
    /**
     * Holds the single shared instance; it is null until the first newInstance call and is never
     * reset afterwards.
     */
    private  static AccountModel model;
    /**
     * Private so that instances come only from newInstance.
     */
    private AccountModel(){}
    /**
     * synchronized makes the null check and the creation one step, so two threads calling at once
     * still get the same object.
     */
    public static synchronized AccountModel newInstance(){
        if (model==null){
            model=new AccountModel();
        }
        return model;
    }

    /**
     * Sends only the phone and password from the input, as separate arguments; no other field of
     * LoginInput is passed.
     */
    public void login(LoginInput input, DataObserver dataObserver){
        ApiManager.getInstance().create(AccountApiService.class)
                .login(input.getPhone(),input.getPassword())
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }
    /**
     * Takes no input, and the endpoint is called with no arguments.
     */
    public void logout(DataObserver dataObserver){
        ApiManager.getInstance().create(AccountApiService.class)
                .logout()
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }
    /**
     * Hands the whole SendCodeInput bean to the endpoint instead of unpacking it, so how it is
     * sent is decided by the service declaration.
     */
    public void sendCode(SendCodeInput input, DataObserver dataObserver){
        ApiManager.getInstance().create(AccountApiService.class)
                .sendSmsCode(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }
    /**
     * Unpacks phone, password and code in that order, which must match the parameter order of
     * AccountApiService.register.
     */
    public void register(RegisterInput input, DataObserver dataObserver){
        ApiManager.getInstance().create(AccountApiService.class)
                .register(input.getPhone(),input.getPassword(),input.getCode())
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Sends the whole bean unchanged, so any field set on UpdateUserInfoInput goes to the
     * endpoint.
     */
    public void updateUserInfo(UpdateUserInfoInput input, DataObserver dataObserver) {
        ApiManager.getInstance().create(AccountApiService.class)
                .updateUserInfo(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * The whole ThirdLoginInput is sent as one argument.
     */
    public void thirdLogin(ThirdLoginInput input, DataObserver dataObserver) {
        ApiManager.getInstance().create(AccountApiService.class)
                .thirdLogin(input)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Reads thirdId and type as public fields rather than through getters, and passes them in that
     * order.
     */
    public void thirdValid(ThirdValidInput input, DataObserver dataObserver) {
        ApiManager.getInstance().create(AccountApiService.class)
                .thirdValid(input.thirdId,input.type)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * getPassNew is the second argument, between phone and code; swapping the order would send the
     * new password in the code slot.
     */
    public void forgetPassword(ForgetPasswordInput input, DataObserver dataObserver) {
        ApiManager.getInstance().create(AccountApiService.class)
                .forgetPassword(input.getPhone(),input.getPassNew(), input.getCode())
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * newPassword goes first and password second; keep this aligned with the parameters of
     * AccountApiService.updatePassword.
     */
    public void updatePassword(UpdatePasswordInput input, DataObserver dataObserver) {
        ApiManager.getInstance().create(AccountApiService.class)
                .updatePassword(input.newPassword,input.password)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * The user id string is passed through as given, with no check for null or empty.
     */
    public void getUserInfo(String userId, DataObserver dataObserver) {
        ApiManager.getInstance().create(AccountApiService.class)
                .getUserInfo(userId)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Follows the user with the given id; the id is sent unchecked, like getUserInfo.
     */
    public void followUser(String userId, DataObserver dataObserver) {
        ApiManager.getInstance().create(AccountApiService.class)
                .followUser(userId)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }

    /**
     * Passes the paging fields first, then type and objectId, all read as public fields.
     */
    public void getFollowList(FollowListInput input, DataObserver dataObserver) {
        ApiManager.getInstance().create(AccountApiService.class)
                .getFollowList(input.pageNum,input.pageSize, input.type, input.objectId)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(dataObserver);
    }
}
