/*
 * Paging request for projects by typeId that also carries a city code.
 */
package com.example.administrator.dmtest.bean;

import com.example.administrator.dmtest.uti.DataUtil;
import com.zgg.commonlibrary.base.BasePageInput;

/**
 * 首页的项目json实体input
 */

public class HomeProjectInput extends BasePageInput {


    /**
     * typeId : 0
     */

    private int typeId;
    private String addressCode;

    public HomeProjectInput(int page, int typeId) {
        super(page);
        // Read once at construction, so a later city change needs a new instance.
        this.addressCode = DataUtil.getCityCode();
        this.typeId = typeId;
    }
}
