/*
 * Handles account login and logout. Each method passes a DataObserver to the model, and its
 * callbacks drive the view. A successful login writes the phone, password, token and profile
 * fields into DataUtil before showLoginResult runs, and logout clears that stored data. login and
 * logout show a progress message in onSubscribe and hide it in onFinish. loginWithoutAlert runs
 * the same login with no progress shown. Errors reach the view as a toast only while it is
 * attached.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.LoginInput;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.bean.UserResult;
import com.example.administrator.dmtest.mvp.contract.LoginContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;
import com.example.administrator.dmtest.uti.DataUtil;

import io.reactivex.disposables.Disposable;

public class LoginPresenter extends LoginContract.Presenter {

    public LoginPresenter(LoginContract.View view, AccountModel model) {
        super(view, model);
    }

    @Override
    public void login(final LoginInput input) {
        // onSubscribe shows a logging-in message, and onFinish hides it again.
        this.model.login(input, new DataObserver<UserResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                ((LoginContract.View) view).showProgress("正在登录....");
            }

            @Override
            protected void onSuccess(UserResult userResult) {
                // If the view has gone, the isAttach check skips both the storage and the view
                // call, so a late response leaves DataUtil unchanged.
                if (isAttach) {
                    UserBean user = userResult.getUser();
                    DataUtil.setLogin(true);
                    DataUtil.setPhone(input.getPhone());
                    DataUtil.setPassword(input.getPassword());
                    // The token comes from the result's authorization value. The phone and
                    // password come from the input that was sent, not from the response.
                    DataUtil.setToken(userResult.getAuthorization());
                    DataUtil.setVip(user.category);
                    DataUtil.setHeadUrl(user.headImgUrl);
                    DataUtil.setSex(user.sex);
                    DataUtil.setMemberId(user.memberNum);
                    DataUtil.setUserId(user.id);
                    DataUtil.setQm(user.tag);
                    // All values are stored before the view is told, so DataUtil already holds
                    // them when showLoginResult runs.
                    DataUtil.setNickName(user.nickName);

                    ((LoginContract.View) view).showLoginResult(user);
                }
            }

            @Override
            protected void onFinish() {
                ((LoginContract.View) view).hideProgress();
            }

            @Override
            public void onError(String msg) {
                if (isAttach) {
                    ((LoginContract.View) view).showToast(msg);
                }
            }
        });
    }

    @Override
    public void loginWithoutAlert(final LoginInput input) {
        // Same request and storage as login, but onSubscribe and onFinish are empty, so no
        // progress message is shown or hidden.
        this.model.login(input, new DataObserver<UserResult>() {
            @Override
            protected void onSuccess(UserResult userResult) {
                if (isAttach) {
                    UserBean user = userResult.getUser();
                    DataUtil.setLogin(true);
                    DataUtil.setPhone(input.getPhone());
                    DataUtil.setPassword(input.getPassword());
                    DataUtil.setToken(userResult.getAuthorization());
                    DataUtil.setVip(user.category);
                    DataUtil.setHeadUrl(user.headImgUrl);
                    DataUtil.setSex(user.sex);
                    DataUtil.setMemberId(user.memberNum);
                    DataUtil.setUserId(user.id);
                    DataUtil.setQm(user.tag);
                    DataUtil.setNickName(user.nickName);

                    ((LoginContract.View) view).showLoginResult(user);
                }
            }

            @Override
            protected void onFinish() {
            }

            @Override
            public void onError(String msg) {
                if (isAttach) {
                    ((LoginContract.View) view).showToast(msg);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void logout() {
        this.model.logout(new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                ((LoginContract.View) view).showProgress("正在退出....");
            }

            @Override
            protected void onSuccess(String successResult) {
                if (isAttach) {
                    // The first-open flag is written after clearData, so it ends up false whatever
                    // the clear did to it.
                    DataUtil.clearData();
                    DataUtil.setIsFirstOpen(false);
                    ((LoginContract.View) view).showLogoutResult(successResult);

                }
            }

            @Override
            protected void onFinish() {
                ((LoginContract.View) view).hideProgress();
            }

            @Override
            public void onError(String msg) {
                if (isAttach) {
                    ((LoginContract.View) view).showToast(msg);
                }
            }
        });
    }
}
