/*
 * Requests a verification code for a SendCodeInput through AccountModel. A getting-code message
 * shows on subscribe and is hidden in onFinish. The String reply goes to showSendCodeResult, and
 * errors become a toast, both only while the view is attached.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.SendCodeInput;
import com.example.administrator.dmtest.mvp.contract.SendCodeContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;

import io.reactivex.disposables.Disposable;

public class SendCodePresenter extends SendCodeContract.Presenter {

    public SendCodePresenter(SendCodeContract.View view, AccountModel model) {
        super(view, model);
    }

    @Override
    public void sendCode(SendCodeInput input) {
        this.model.sendCode(input, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                ((SendCodeContract.View) view).showProgress("获取验证码....");
            }

            @Override
            protected void onSuccess(String successResult) {
                // A reply that arrives after the view has detached is dropped here, though
                // onFinish still calls hideProgress.
                if (isAttach) {
                    ((SendCodeContract.View) view).showSendCodeResult(successResult);
                }
            }

            @Override
            protected void onFinish() {
                ((SendCodeContract.View) view).hideProgress();
            }

            @Override
            public void onError(String msg) {
                if (isAttach) {
                    ((SendCodeContract.View) view).showToast(msg);
                }
            }
        });
    }
}
