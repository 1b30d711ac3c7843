/*
 * Contract for registration. register takes a RegisterInput with code, password and phone and
 * works through AccountModel, and the view receives a string result in showRegisterResult.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.RegisterInput;
import com.example.administrator.dmtest.mvp.model.AccountModel;

public interface RegisterContract {

    interface View extends BaseView {
        void showRegisterResult(String result);
    }

    abstract class Presenter extends BasePresenter<View, AccountModel> {
        public Presenter(View baseView, AccountModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void register(RegisterInput input);
    }
}
