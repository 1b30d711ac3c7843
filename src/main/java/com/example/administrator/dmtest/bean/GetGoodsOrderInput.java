/*
 * Paged goods-order query filtered by a refund flag and an order status. Both are sent as strings
 * rather than ints, and pageCode goes to the base constructor.
 */
package com.example.administrator.dmtest.bean;

import com.zgg.commonlibrary.base.BasePageInput;

public class GetGoodsOrderInput extends BasePageInput {

    public String isRefund;

    public String orderStatus;

    /**  * isRefund : 是否退款申请（0:否:1:是）  * orderStatus : 待付款12 ,已付款20,取消交易2,待评价60,已完结90  */
    public GetGoodsOrderInput(int pageCode, String isRefund, String orderStatus) {
        super(pageCode);
        this.isRefund = isRefund;
        this.orderStatus = orderStatus;
    }
}
