/*
 * Collects refund request fields as public strings; refundType is an int, so it reads 0 whenever
 * left unset.
 */
package com.example.administrator.dmtest.bean;

public class RefundInputBean {
    public String outTradeNo;//orderCode
    public String refundAmount;//sum
    public String refundReason;//退货原因
    public String tradeNo;//payCode
    public int refundType;// 1-微信支付，2-支付宝支付，3-现金和物业卡，假如是多种支付方式退款则不传值
}
