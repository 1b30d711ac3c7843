/*
 * Adds a String specialId to the paging request that BasePageInput supplies.
 */
package com.example.administrator.dmtest.bean;

import com.zgg.commonlibrary.base.BasePageInput;

public class SweetArticleDetailInput extends BasePageInput {

    public String specialId;


    /**
     * Hands page to the BasePageInput constructor before storing specialId.
     */
    public SweetArticleDetailInput(int page, String specialId) {
        super(page);
        this.specialId = specialId;
    }
}
