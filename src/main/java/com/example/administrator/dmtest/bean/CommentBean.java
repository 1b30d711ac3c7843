/*
 * Comment row whose fields only have getters, apart from setDzstate. That setter lets the like
 * flag of a displayed comment change in place without building a new bean. toUserName is only
 * meaningful when the comment replies to a user.
 */
package com.example.administrator.dmtest.bean;

/**
 * One comment row; toUserId is 0 unless the comment replies to a user, dzstate 1 = liked.
 */
public class CommentBean {
    private String username;
    private String content;
    private int toUserId;
    private String toUserName;
    private String ctime;
    private int dzstate;
    private String headimg;

    public String getUsername() {
        return username;
    }

    public String getContent() {
        return content;
    }

    public int getToUserId() {
        return toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public String getCtime() {
        return ctime;
    }

    public int getDzstate() {
        return dzstate;
    }

    public void setDzstate(int dzstate) {
        this.dzstate = dzstate;
    }

    public String getHeadimg() {
        return headimg;
    }
}
