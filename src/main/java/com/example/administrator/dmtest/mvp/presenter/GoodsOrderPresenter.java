/*
 * Relays goods-order actions between the order screen and OrderModel: fetching the order list,
 * cancelling an order and confirming receipt. Each method passes its input or order id to the
 * matching model call with a fresh DataObserver. That observer's onSuccess hands the model's
 * result to a dedicated view method, and its onError shows the error text as a toast. None of the
 * three shows progress, so onSubscribe and onFinish stay empty, and every view call waits on
 * isAttach.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.GetGoodsOrderInput;
import com.example.administrator.dmtest.bean.GoodsOrderBean;
import com.example.administrator.dmtest.mvp.contract.GoodsOrderContract;
import com.example.administrator.dmtest.mvp.model.OrderModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GoodsOrderPresenter extends GoodsOrderContract.Presenter {

    public GoodsOrderPresenter(GoodsOrderContract.View view, OrderModel model) {
        super(view, model);
    }

    @Override
    public void getOrderList(GetGoodsOrderInput input) {
        model.getGoodsOrderList(input, new DataObserver<List<GoodsOrderBean>>() {
            @Override
            protected void onSuccess(List<GoodsOrderBean> data) {
                if(isAttach){
                    view.showGetGoodsOrderListResult(data);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String errorMsg) {
                if(isAttach){
                    view.showToast(errorMsg);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void cancelOrder(String orderId) {
        // The cancel reply string goes to showCancelOrderResult. The list is not reloaded here, so
        // refreshing it after a cancel is left to the view.
        model.cancelGoodsOrder(orderId, new DataObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                if(isAttach){
                    view.showCancelOrderResult(data);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String errorMsg) {
                if(isAttach){
                    view.showToast(errorMsg);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void receiveOrder(String orderId) {
        // Receipt confirmation goes to model.receiveGoods and its reply to showReceiveGoodsResult,
        // with the same attach-guarded pattern as cancelOrder.
        model.receiveGoods(orderId, new DataObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                if(isAttach){
                    view.showReceiveGoodsResult(data);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String errorMsg) {
                if(isAttach){
                    view.showToast(errorMsg);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
