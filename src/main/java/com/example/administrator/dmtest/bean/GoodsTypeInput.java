/*
 * Paged goods query by an int type. The constructor passes pageCode up before assigning type.
 */
package com.example.administrator.dmtest.bean;

import com.zgg.commonlibrary.base.BasePageInput;

public class GoodsTypeInput extends BasePageInput{
    public GoodsTypeInput(int pageCode, int type) {
        super(pageCode);
        this.type = type;
    }

    public int type;



}
