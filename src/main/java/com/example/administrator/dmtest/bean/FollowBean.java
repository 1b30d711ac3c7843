package com.example.administrator.dmtest.bean;

/**
 * User entry in a follow list. sex and isFOllow are encoded as ints.
 */
public class FollowBean {

    public String head_Img_url;

    /** 性别 （0：女 1：男）*/
    public int sex;

    public String nick_name;

    public String id;

    /** 是否关注 （0：否 1：是） */
    public int isFOllow;

    /**
     * category is not read or set in this class.
     */
    public int category;
}
