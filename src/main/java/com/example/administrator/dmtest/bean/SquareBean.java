/*
 * Holds one square post; the SerializedName alternates let Gson fill head_Img_url from
 * "head_Img_url" or "headurl" and nick_name from "nick_name" or "nname".
 */
package com.example.administrator.dmtest.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SquareBean implements Serializable {

    public String id;
    public String content;
    public String img;
    /**
     * When both keys appear in one JSON object, Gson keeps whichever it reads last.
     */
    @SerializedName(value = "head_Img_url", alternate = "headurl")
    public String head_Img_url;
    public String userId;
    @SerializedName(value = "nick_name", alternate = "nname")
    public String nick_name;
    /**
     * likes and num are Strings while commentNum is an int, so counts arrive in two different
     * types.
     */
    public String likes;
    public String num;
    public int typeSquare;//1不要变型，-1删除
    public int commentNum;
    public long create_time;
    /*供应商和普通用户都有的字段：创建时间、创建人(fair返回-1)*/

    public String create_user;
}
