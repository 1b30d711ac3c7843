/*
 * Serializable bundle of third-party login fields; type is an int that reads 0 when unset.
 */
package com.example.administrator.dmtest.bean;

import java.io.Serializable;

public class ThirdLoginInput implements Serializable {

    public int type;
    public String thirdId;
    public String code;
    public String nickName;
    public String tag;
    public String headImgUrl;
    public String sex;
    public String phone;
}
