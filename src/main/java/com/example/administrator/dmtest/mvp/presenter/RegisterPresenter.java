/*
 * Sends a RegisterInput through AccountModel and reports the outcome. A registering message shows
 * on subscribe and is hidden in onFinish. The String reply goes to showRegisterResult, and errors
 * become a toast, both only while the view is attached.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.RegisterInput;
import com.example.administrator.dmtest.mvp.contract.RegisterContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;

import io.reactivex.disposables.Disposable;

public class RegisterPresenter extends RegisterContract.Presenter {

    public RegisterPresenter(RegisterContract.View view, AccountModel model) {
        super(view, model);
    }

    @Override
    public void register(RegisterInput input) {
        this.model.register(input, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                ((RegisterContract.View) view).showProgress("注册中....");
            }

            @Override
            protected void onSuccess(String successResult) {
                // Unlike login, nothing is written to DataUtil here; only the reply is passed on.
                if (isAttach) {
                    ((RegisterContract.View) view).showRegisterResult(successResult);
                }
            }

            @Override
            protected void onFinish() {
                ((RegisterContract.View) view).hideProgress();
            }

            @Override
            public void onError(String msg) {
                if (isAttach) {
                    ((RegisterContract.View) view).showToast(msg);
                }
            }
        });
    }
}
