/*
 * Contract for the password reset flow, with sending a verification code and submitting the reset
 * both handled through AccountModel.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.ForgetPasswordInput;
import com.example.administrator.dmtest.bean.SendCodeInput;
import com.example.administrator.dmtest.mvp.model.AccountModel;

public interface ForgetPasswordContract {

    interface View extends BaseView {
        void showSendCodeResult(String code);

        void showForgetPasswordResult(String result);
    }

    abstract class Presenter extends BasePresenter<View, AccountModel> {
        public Presenter(View baseView, AccountModel baseModel) {
            super(baseView, baseModel);
        }

        /**
         * The view receives this call's result as a string in showSendCodeResult.
         */
        public abstract void sendCode(SendCodeInput input);

        /**
         * Takes a ForgetPasswordInput holding the phone, the new password and the code, and the
         * view gets a string through showForgetPasswordResult.
         */
        public abstract void forgetPassword(ForgetPasswordInput input);
    }
}
