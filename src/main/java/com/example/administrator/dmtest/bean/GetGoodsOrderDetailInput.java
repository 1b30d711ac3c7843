/*
 * Request for the detail of one order, keyed by the realOrderId string.
 */
package com.example.administrator.dmtest.bean;

public class GetGoodsOrderDetailInput {


    public String realOrderId;

    public GetGoodsOrderDetailInput(String realOrderId) {
        this.realOrderId = realOrderId;
    }
}
