/*
 * Adds a user id and an int type to the paging request that BasePageInput supplies.
 */
package com.example.administrator.dmtest.bean;

import com.zgg.commonlibrary.base.BasePageInput;

public class UserSquareAndArticleInput extends BasePageInput {

    public String userId;
    public int type;//1 广场 2专题

    /**
     * Hands page to the BasePageInput constructor first.
     */
    public UserSquareAndArticleInput(int page, String userId, int type) {
        super(page);
        this.userId = userId;
        this.type = type;
    }
}
