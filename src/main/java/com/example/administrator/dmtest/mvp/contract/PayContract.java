/*
 * Payment contract: the Presenter, built from a View and a PayModel, requests payment info from a
 * GetPayInfoInput, refund handling by order id and a refund from a RefundInputBean, and the View
 * gets a string for each outcome.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.base.GetPayInfoInput;
import com.example.administrator.dmtest.bean.RefundInputBean;
import com.example.administrator.dmtest.mvp.model.PayModel;

public interface PayContract {
    interface View extends BaseView {

        /**
         * 获取支付信息结果
         * @param msg
         */
        void showGetPayInfoResult(String msg);

        /**
         * 退款处理结果
         * @param msg
         */
        void showRefundOrderResult(String msg);

        /**
         * 退款结果
         * @param msg
         */
        void showRefundMoneyResult(String msg);
    }

    /**
     * Binds BasePresenter to this View and PayModel; all three results come back as plain strings,
     * so payment info reaches the View as text rather than as a bean.
     */
    abstract class Presenter extends BasePresenter<View, PayModel> {
        public Presenter(View baseView, PayModel baseModel) {
            super(baseView, baseModel);
        }

        /**
         * 获取支付信息
         * @param input
         */
        public abstract void getPayInfo(GetPayInfoInput input);

        /**
         * 退款处理
         * @param orderId
         */
        public abstract void refundOrder(String orderId);

        /**
         * 退款
         * @param input
         */
        public abstract void refundMoney(RefundInputBean input);
    }
}
