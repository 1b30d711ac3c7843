/*
 * Serializable article record whose fields are all Strings except the int tgState, which reads 0
 * when unset.
 */
package com.example.administrator.dmtest.bean;

import java.io.Serializable;

public class SweetArticleBean implements Serializable {

    public String type;
    public String id;
    public String createTime;
    public String userId;
    public String name;
    public String link;
    public String introduction;
    public String cover;
    public String state;
    public String updateTime;
    public int tgState;

}
