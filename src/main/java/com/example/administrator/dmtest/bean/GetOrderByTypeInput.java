/*
 * Paged order query filtered by two string states, orderStatus and orderShopState. The page code
 * is passed to the base constructor.
 */
package com.example.administrator.dmtest.bean;

import com.zgg.commonlibrary.base.BasePageInput;

public class GetOrderByTypeInput extends BasePageInput{

    public String orderStatus;

    public String orderShopState;

    public GetOrderByTypeInput(int pageCode, String orderStatus, String orderShopState) {
        super(pageCode);
        this.orderStatus = orderStatus;
        this.orderShopState = orderShopState;
    }
}
