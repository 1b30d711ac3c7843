/*
 * Contract for logging in and out through AccountModel, where the view receives a UserBean on
 * login and a string on logout.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.LoginInput;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.mvp.model.AccountModel;

public interface LoginContract {

    interface View extends BaseView {
        void showLoginResult(UserBean user);

        void showLogoutResult(String result);
    }

    abstract class Presenter extends BasePresenter<View, AccountModel> {
        public Presenter(View baseView, AccountModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void login(LoginInput input);

        /**
         * Takes the same LoginInput as login, and the view has only showLoginResult for a
         * logged-in user.
         */
        public abstract void loginWithoutAlert(LoginInput input);

        /**
         * Needs no input, since the logout concerns the current session.
         */
        public abstract void logout();
    }
}
