/*
 * Drives the forgot-password flow against AccountModel in two steps that the view triggers
 * separately: sendCode requests a verification code, then forgetPassword submits the reset. Each
 * call wraps the model request in a DataObserver. That observer shows a progress message on
 * subscribe, passes the server's string reply or its error text to the view, and hides the
 * progress in onFinish. Results and errors reach the view only while isAttach is true.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.ForgetPasswordInput;
import com.example.administrator.dmtest.bean.SendCodeInput;
import com.example.administrator.dmtest.mvp.contract.ForgetPasswordContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;

import io.reactivex.disposables.Disposable;

public class ForgetPasswordPresenter extends ForgetPasswordContract.Presenter {

    public ForgetPasswordPresenter(ForgetPasswordContract.View view, AccountModel model) {
        super(view, model);
    }

    @Override
    public void sendCode(SendCodeInput input) {
        model.sendCode(input, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Progress is shown here, and hidden in onFinish, without checking isAttach,
                // whereas forgetPassword below guards both calls.
                view.showProgress("获取验证码....");
            }

            @Override
            protected void onSuccess(String data) {
                if(isAttach){
                    view.showSendCodeResult(data);
                }
            }

            @Override
            protected void onFinish() {
                view.hideProgress();
            }

            @Override
            public void onError(String errorMsg) {
                if(isAttach){
                    view.showToast(errorMsg);
                }
            }
        });
    }

    @Override
    public void forgetPassword(ForgetPasswordInput input) {
        model.forgetPassword(input, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
               // Both progress calls are guarded here, so a view for which isAttach is false
               // receives neither showProgress nor hideProgress.
               if(isAttach){
                   view.showProgress("正在修改....");
               }
            }

            @Override
            protected void onSuccess(String data) {
                if(isAttach){
                    view.showForgetPasswordResult(data);
                }
            }

            @Override
            protected void onFinish() {
                if(isAttach){
                    view.hideProgress();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(isAttach){
                    view.showToast(errorMsg);
                }
            }
        });
    }
}
