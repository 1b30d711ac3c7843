/*
 * Serializable article detail record. It has the same cover, title, autograph, detial and type
 * fields as the add payload, plus author info, the id, string counts and dzstate.
 */
package com.example.administrator.dmtest.bean;

import java.io.Serializable;

public class ArticleDetailBean implements Serializable {

    public String cover;

    public String title;

    public String autograph;

    public String detial;

    public String plcount;

    public String dzcount;

    public int dzstate;

    public String head_Img_url;

    public String nick_name;

    public String userId;

    public int type;

    public String id;

}
