/*
 * Contract for the user profile through AccountModel: reading it by user id, updating nickname,
 * sex, signature and avatar, and changing the password. The read answers with a UserInfoBean, and
 * both updates answer with a string on separate callbacks.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.UpdatePasswordInput;
import com.example.administrator.dmtest.bean.UpdateUserInfoInput;
import com.example.administrator.dmtest.bean.UserInfoBean;
import com.example.administrator.dmtest.mvp.model.AccountModel;

public interface UserInfoContract {
    interface View extends BaseView {
        void showUpdateUserInfoResult(String result);
        void showGetUserInfoResult(UserInfoBean bean);
        void showUpdatePasswordResult(String result);
    }

    abstract class Presenter extends BasePresenter<View, AccountModel> {
        public Presenter(View baseView, AccountModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void updateUserInfo(UpdateUserInfoInput input);
        public abstract void getUserInfo(String userId);
        public abstract void updatePassword(UpdatePasswordInput input);
    }
}
