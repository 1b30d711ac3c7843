package com.example.administrator.dmtest.bean;

import java.io.Serializable;

/**
 * Serializable user record with public fields; the int fields category, sex, type and isFollow
 * read 0 when unset.
 */
public class UserBean implements Serializable {
    public String id;
    public int category;
    public String pwd;
    public String headImgUrl;
    public String salt;
    /**
     * Both telephone and phone are declared, so code reading a number should choose one of them on
     * purpose.
     */
    public String telephone;
    public String status;
    public String userName;
    public int sex;
    public String tag;
    public String updateTime;
    public String userExtends;
    public String createTime;
    public String phone;
    public String email;
    public int type;//1:微信，2:QQ,3:微博
    public String memberNum;
    public String nickName;
    public int isFollow;//1、关注0未关注(暂无此字段)
}
