/*
 * Updates the profile, loads a user's info and changes the password through AccountModel,
 * reporting each result to the view. The two update calls bracket the request with showProgress
 * and hideProgress, which run whether or not isAttach is set, while results and errors reach the
 * view only when it is set. Loading info shows no progress at all.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.UpdatePasswordInput;
import com.example.administrator.dmtest.bean.UpdateUserInfoInput;
import com.example.administrator.dmtest.bean.UserInfoBean;
import com.example.administrator.dmtest.mvp.contract.UserInfoContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;

import io.reactivex.disposables.Disposable;

public class UserInfoPresenter extends UserInfoContract.Presenter {
    public UserInfoPresenter(UserInfoContract.View view, AccountModel model) {
        super(view, model);
    }

    @Override
    public void updateUserInfo(UpdateUserInfoInput input) {
        model.updateUserInfo(input, new DataObserver<String>() {

            @Override
            public void onSubscribe(Disposable d) {
                view.showProgress("修改中....");
            }

            @Override
            protected void onSuccess(String userInfoBean) {
                if (isAttach) {
                    view.showUpdateUserInfoResult(userInfoBean);
                }
            }

            @Override
            protected void onFinish() {
                view.hideProgress();
            }

            @Override
            public void onError(String errMsg) {
                // Errors become a toast instead of going to showUpdateUserInfoResult, so that
                // method receives only successful replies.
                if (isAttach) {
                    view.showToast(errMsg);
                }
            }
        });
    }

    @Override
    public void getUserInfo(String userId) {
        // The userId goes straight to the model; the view receives the parsed UserInfoBean on
        // success, or a toast with the error text.
        model.getUserInfo(userId, new DataObserver<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(UserInfoBean userInfoBean) {
                if (isAttach) {
                    view.showGetUserInfoResult(userInfoBean);
                }
            }

            @Override
            protected void onFinish() {


            }

            @Override
            public void onError(String errMsg) {
                if (isAttach) {
                    view.showToast(errMsg);
                }
            }
        });
    }

    @Override
    public void updatePassword(UpdatePasswordInput input) {
        // Follows the same progress and result flow as updateUserInfo, with the reply sent to
        // showUpdatePasswordResult.
        model.updatePassword(input, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showProgress("修改中....");
            }

            @Override
            protected void onSuccess(String s) {
                if (isAttach) {
                    view.showUpdatePasswordResult(s);
                }
            }

            @Override
            protected void onFinish() {
                view.hideProgress();
            }

            @Override
            public void onError(String errMsg) {
                if (isAttach) {
                    view.showToast(errMsg);
                }
            }
        });
    }
}
