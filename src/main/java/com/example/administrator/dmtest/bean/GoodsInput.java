/*
 * Paged goods query for one shop. pageCode is passed to the base constructor first.
 */
package com.example.administrator.dmtest.bean;

import com.zgg.commonlibrary.base.BasePageInput;

public class GoodsInput extends BasePageInput{

    public String shopId;

    public GoodsInput(int pageCode, String shopId) {
        super(pageCode);
        this.shopId = shopId;
    }
}
