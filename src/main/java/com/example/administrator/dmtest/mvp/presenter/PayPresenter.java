/*
 * Handles payment and refunds. getPayInfo, refundMoney and refundOrder each send one request
 * through PayModel with a DataObserver. Each shows a processing message on subscribe and hides it
 * in onFinish. Each success passes the String reply to its own view method, and each error becomes
 * a toast, both only while the view is attached.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.base.GetPayInfoInput;
import com.example.administrator.dmtest.bean.RefundInputBean;
import com.example.administrator.dmtest.mvp.contract.PayContract;
import com.example.administrator.dmtest.mvp.model.PayModel;

import io.reactivex.disposables.Disposable;

public class PayPresenter extends PayContract.Presenter {

    public PayPresenter(PayContract.View view, PayModel model) {
        super(view, model);
    }

    @Override
    public void getPayInfo(GetPayInfoInput input) {
        // The pay info arrives as a String and is handed to showGetPayInfoResult without parsing
        // here.
        this.model.getPayInfo(input, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                ((PayContract.View) view).showProgress("正在处理。。。");
            }

            @Override
            protected void onSuccess(String successResult) {
                // The isAttach check drops the result if the view detached while the request ran.
                // onFinish calls hideProgress without this check.
                if (isAttach) {
                    ((PayContract.View) view).showGetPayInfoResult(successResult);
                }
            }

            @Override
            protected void onFinish() {
                ((PayContract.View) view).hideProgress();
            }

            @Override
            public void onError(String msg) {
                if (isAttach) {
                    ((PayContract.View) view).showToast(msg);
                }
            }
        });
    }

    @Override
    public void refundMoney(RefundInputBean input) {
        // Refunds using a RefundInputBean, whereas refundOrder needs only the order id.
        model.refundMoney(input, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                ((PayContract.View) view).showProgress("正在处理。。。");
            }

            @Override
            protected void onSuccess(String successResult) {
                if (isAttach) {
                    ((PayContract.View) view).showRefundMoneyResult(successResult);
                }
            }

            @Override
            protected void onFinish() {
                ((PayContract.View) view).hideProgress();
            }

            @Override
            public void onError(String msg) {
                if (isAttach) {
                    ((PayContract.View) view).showToast(msg);
                }
            }
        });
    }

    @Override
    public void refundOrder(String orderId) {
        // Requests a refund for the whole order by its id. The reply goes to
        // showRefundOrderResult.
        this.model.refundOrder(orderId, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                ((PayContract.View) view).showProgress("正在处理。。。");
            }

            @Override
            protected void onSuccess(String successResult) {
                if (isAttach) {
                    ((PayContract.View) view).showRefundOrderResult(successResult);
                }
            }

            @Override
            protected void onFinish() {
                ((PayContract.View) view).hideProgress();
            }

            @Override
            public void onError(String msg) {
                if (isAttach) {
                    ((PayContract.View) view).showToast(msg);
                }
            }
        });
    }
}
