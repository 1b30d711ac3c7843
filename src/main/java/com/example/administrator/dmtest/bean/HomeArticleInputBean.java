/*
 * Paging request input that passes the page number to BasePageInput and adds a public type string.
 */
package com.example.administrator.dmtest.bean;

import com.zgg.commonlibrary.base.BasePageInput;

/**
 * 首页的数据json实体input
 */

public class HomeArticleInputBean extends BasePageInput {

    public String type;

    public HomeArticleInputBean(int page, String type) {
        super(page);
        this.type = type;
    }
}
