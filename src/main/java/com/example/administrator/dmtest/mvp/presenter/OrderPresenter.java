/*
 * Handles order screens. Each method forwards its input to OrderModel with a DataObserver and
 * sends the result to a matching view method. Adding an order, adding a goods order and cancelling
 * show a progress message on subscribe and hide it in onFinish. The detail and list queries leave
 * onSubscribe and onFinish empty, so they show no progress. Every success and error callback
 * checks isAttach first, so responses that arrive after the view detaches are dropped. Every error
 * goes to the same showToast call.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.AddGoodsOrderInput;
import com.example.administrator.dmtest.base.AddOrderInput;
import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.GetGoodsOrderDetailInput;
import com.example.administrator.dmtest.bean.GetOrderByTypeInput;
import com.example.administrator.dmtest.bean.GoodsOrderBean;
import com.example.administrator.dmtest.bean.OrderBean;
import com.example.administrator.dmtest.mvp.contract.OrderContract;
import com.example.administrator.dmtest.mvp.model.OrderModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderPresenter extends OrderContract.Presenter {

    public OrderPresenter(OrderContract.View view, OrderModel model) {
        super(view, model);
    }

    @Override
    public void addOrder(AddOrderInput input) {
        // onSubscribe shows an order-submitting message, and onFinish hides it again.
        model.addOrder(input, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                ((OrderContract.View) view).showProgress("提交订单。。。");
            }

            @Override
            protected void onSuccess(String successResult) {
                if (isAttach) {
                    ((OrderContract.View) view).showAddOrderResult(successResult);
                }
            }

            @Override
            protected void onFinish() {
                ((OrderContract.View) view).hideProgress();
            }

            @Override
            public void onError(String msg) {
                if (isAttach) {
                    ((OrderContract.View) view).showToast(msg);
                }
            }
        });
    }

    @Override
    public void addGoodsOrder(AddGoodsOrderInput input) {
        // Goods orders use a separate model call but report through the same showAddOrderResult as
        // addOrder, so the callback does not show which kind was submitted.
        model.addGoodsOrder(input, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                ((OrderContract.View) view).showProgress("提交订单。。。");
            }

            @Override
            protected void onSuccess(String successResult) {
                if (isAttach) {
                    ((OrderContract.View) view).showAddOrderResult(successResult);
                }
            }

            @Override
            protected void onFinish() {
                ((OrderContract.View) view).hideProgress();
            }

            @Override
            public void onError(String msg) {
                if (isAttach) {
                    ((OrderContract.View) view).showToast(msg);
                }
            }
        });
    }

    @Override
    public void getOrderDetail(String orderId) {
        // Looks up one order by its id and passes the OrderBean to the view, with no progress
        // indicator.
        model.getOrderDetail(orderId, new DataObserver<OrderBean>() {

            @Override
            protected void onSuccess(OrderBean orderBean) {
                if (isAttach) {
                    ((OrderContract.View) view).showGetOrderDetailResult(orderBean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isAttach) {
                    ((OrderContract.View) view).showToast(msg);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void getGoodsOrderDetail(GetGoodsOrderDetailInput input) {
        // Takes a GetGoodsOrderDetailInput rather than a bare id and returns a GoodsOrderBean,
        // which goes to its own view method.
        model.getGoodsOrderDetail(input, new DataObserver<GoodsOrderBean>() {

            @Override
            protected void onSuccess(GoodsOrderBean goodsOrderBean) {
                if (isAttach) {
                    ((OrderContract.View) view).showGetGoodsOrderDetailResult(goodsOrderBean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isAttach) {
                    ((OrderContract.View) view).showToast(msg);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void cancelOrder(String orderId) {
        // Cancelling shows a cancelling message until onFinish. The server's String reply is
        // passed to showCancelOrderResult unchanged.
        model.cancelOrder(orderId, new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                ((OrderContract.View) view).showProgress("正在取消。。。");
            }

            @Override
            protected void onSuccess(String successResult) {
                if (isAttach) {
                    ((OrderContract.View) view).showCancelOrderResult(successResult);
                }
            }

            @Override
            protected void onFinish() {
                ((OrderContract.View) view).hideProgress();
            }

            @Override
            public void onError(String msg) {
                if (isAttach) {
                    ((OrderContract.View) view).showToast(msg);
                }
            }
        });
    }

    @Override
    public void getOrderList(GetOrderByTypeInput input) {
        // The list for the given input is handed to the view as received, and an empty list is
        // passed on like any other.
        this.model.getOrderList(input, new DataObserver<List<OrderBean>>() {
            @Override
            protected void onSuccess(List<OrderBean> orderBeans) {
                if (isAttach) {
                    ((OrderContract.View) view).showGetOrderListResult(orderBeans);
                }
            }

            @Override
            public void onError(String msg) {
                if (isAttach) {
                    ((OrderContract.View) view).showToast(msg);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
