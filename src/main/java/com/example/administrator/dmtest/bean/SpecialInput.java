/*
 * Adds an int type to the paging request that BasePageInput supplies.
 */
package com.example.administrator.dmtest.bean;

import com.zgg.commonlibrary.base.BasePageInput;

public class SpecialInput extends BasePageInput {

    /**
     * type : 1
     */

    public int type;


    /**
     * Hands page to the BasePageInput constructor before storing type.
     */
    public SpecialInput(int page, int type) {
        super(page);
        this.type = type;
    }
}
