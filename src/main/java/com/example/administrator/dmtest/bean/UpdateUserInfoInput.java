/*
 * Nickname, integer sex code, signature and avatar url for a profile update. All four are fixed by
 * the constructor and have no accessors.
 */
package com.example.administrator.dmtest.bean;

public class UpdateUserInfoInput {
    private String nickName;
    private int sex;
    private String sign;
    private String headUrl;

    public UpdateUserInfoInput(String nickName, int sex, String sign, String headUrl) {
        this.nickName = nickName;
        this.sex = sex;
        this.sign = sign;
        this.headUrl = headUrl;
    }
}
