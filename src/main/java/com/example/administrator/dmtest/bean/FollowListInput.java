/*
 * Paged list query whose objectId is read according to type. The constructor passes pageCode to
 * the base class before setting both fields.
 */
package com.example.administrator.dmtest.bean;

import com.zgg.commonlibrary.base.BasePageInput;

public class FollowListInput extends BasePageInput {

    /** 用户id 或 广场id */
    public String objectId;

    /** 类型 :1：查询用户关注列表   2 :查询用户访客列表  3. :查询广场关注列表  */
    public int type;

    public FollowListInput(int pageCode, String objectId, int type) {
        super(pageCode);
        this.objectId = objectId;
        this.type = type;
    }
}
