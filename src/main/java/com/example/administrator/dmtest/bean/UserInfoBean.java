/*
 * Holds profile counts plus the nested user.
 */
package com.example.administrator.dmtest.bean;

public class UserInfoBean {

    /**
     * fansNum is an int, while followNum and squareNum are Strings, so callers must parse the
     * latter before doing arithmetic.
     */
    private int fansNum;
    private String followNum;
    private String squareNum;
    /**
     * Null until setUser runs or a parser fills it, so check before reading user fields.
     */
    private UserBean user;

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getSquareNum() {
        return squareNum;
    }

    public void setSquareNum(String squareNum) {
        this.squareNum = squareNum;
    }

}
