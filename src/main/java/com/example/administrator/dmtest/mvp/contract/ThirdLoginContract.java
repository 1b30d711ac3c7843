/*
 * Contract for third-party login through AccountModel in two calls. thirdValid checks the
 * third-party account with a ThirdValidInput, and thirdLogin logs in with a ThirdLoginInput. Each
 * answers the view with a UserResult on its own callback.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.ThirdLoginInput;
import com.example.administrator.dmtest.bean.ThirdValidInput;
import com.example.administrator.dmtest.bean.UserResult;
import com.example.administrator.dmtest.mvp.model.AccountModel;

public interface ThirdLoginContract {

    interface View extends BaseView {
        /** An empty result (no user) means the third-party account is not registered yet. */
        void showThirdValidResult(UserResult result);

        /**
         * Unlike the validation callback, this one has no documented empty case.
         */
        void showThirdLoginResult(UserResult result);
    }

    abstract class Presenter extends BasePresenter<View, AccountModel> {
        public Presenter(View baseView, AccountModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void thirdValid(ThirdValidInput input);

        public abstract void thirdLogin(ThirdLoginInput input);
    }
}
