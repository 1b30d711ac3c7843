/*
 * Serializable payment request data: payment type, order id, amount and whether the order is a
 * real one.
 */
package com.example.administrator.dmtest.base;

import java.io.Serializable;

public class GetPayInfoInput implements Serializable{

    public int paymentType;//支付类型
    public String orderProductId;//订单id
    public double payment;//支付金额
    public boolean realOrder;//是否正式订单,true-是,false-否

    /**
     * realOrder is not set here and keeps its default false unless assigned directly.
     */
    public GetPayInfoInput(int paymentType, String orderProductId, double payment){
        this.paymentType = paymentType;
        this.orderProductId = orderProductId;
        this.payment = payment;
    }
}
