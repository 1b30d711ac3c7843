/*
 * Connects order screens with their presenter: the Presenter, built from a View and an OrderModel,
 * declares requests to load a goods order or an order by id, create a goods order or an order,
 * list orders by type and cancel an order, and the View receives a bean, a list or a result
 * string. The View declares one add-result callback for both create requests, and every request is
 * void, so results travel only through the View.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.AddGoodsOrderInput;
import com.example.administrator.dmtest.base.AddOrderInput;
import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.GetGoodsOrderDetailInput;
import com.example.administrator.dmtest.bean.GetOrderByTypeInput;
import com.example.administrator.dmtest.bean.GoodsOrderBean;
import com.example.administrator.dmtest.bean.OrderBean;
import com.example.administrator.dmtest.mvp.model.OrderModel;

import java.util.List;

public interface OrderContract {
    /**
     * Detail results come as a GoodsOrderBean or an OrderBean, the list as OrderBean items, and
     * add and cancel outcomes as strings.
     */
    interface View extends BaseView {

        /**
         * 获取商品订单详情结果
         * @param order
         */
        void showGetGoodsOrderDetailResult(GoodsOrderBean order);

        /**
         * 获取订单详情结果
         * @param order
         */
        void showGetOrderDetailResult(OrderBean order);

        /**
         * 添加订单结果
         * @param result
         */
        void showAddOrderResult(String result);

        /**
         * 取消订单结果
         * @param result
         */
        void showCancelOrderResult(String result);

        /**
         * 获取订单列表结果
         * @param orderList
         */
        void showGetOrderListResult(List<OrderBean> orderList);
    }

    /**
     * Fixes BasePresenter to this View and OrderModel; getOrderDetail and cancelOrder take a raw
     * id string while the other requests take input beans.
     */
    abstract class Presenter extends BasePresenter<View, OrderModel> {
        public Presenter(View baseView, OrderModel baseModel) {
            super(baseView, baseModel);
        }

        /**
         * 获取商品订单详情
         * @param input
         */
        public abstract void getGoodsOrderDetail(GetGoodsOrderDetailInput input);

        /**
         * 获取订单详情
         * @param order_id
         */
        public abstract void getOrderDetail(String order_id);

        /**
         * 添加商品订单
         * @param input
         */
        public abstract void addGoodsOrder(AddGoodsOrderInput input);

        /**
         * 添加订单
         * @param input
         */
        public abstract void addOrder(AddOrderInput input);

        /**
         * 获得订单列表
         * @param input
         */
        public abstract void getOrderList(GetOrderByTypeInput input);

        /**
         * 取消订单
         * @param orderId
         */
        public abstract void cancelOrder(String orderId);
    }
}
