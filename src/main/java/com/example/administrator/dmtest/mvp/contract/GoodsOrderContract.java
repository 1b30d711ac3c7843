/*
 * Contract for the goods order list and two order actions, cancelling and confirming receipt, all
 * handled through OrderModel. The list request takes a GetGoodsOrderInput and the view receives
 * GoodsOrderBean items. Each action takes only the order id and has its own string callback on the
 * view.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.GetGoodsOrderInput;
import com.example.administrator.dmtest.bean.GoodsOrderBean;
import com.example.administrator.dmtest.mvp.model.OrderModel;

import java.util.List;

public interface GoodsOrderContract {
    interface View extends BaseView {
        void showGetGoodsOrderListResult(List<GoodsOrderBean> list);
        void showCancelOrderResult(String result);
        void showReceiveGoodsResult(String result);
    }

    abstract class Presenter extends BasePresenter<View, OrderModel> {
        public Presenter(View baseView, OrderModel baseModel) {
            super(baseView, baseModel);
        }

        public abstract void getOrderList(GetGoodsOrderInput input);
        public abstract void cancelOrder(String orderId);
        public abstract void receiveOrder(String orderId);
    }
}
