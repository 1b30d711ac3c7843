/*
 * Holds one collected item as public strings, including the crea_time field name.
 */
package com.example.administrator.dmtest.bean;

public class SquareCollectBean {
    public String id;
    public String img;
    public String content;
    public String num;
    public String title;
    public String crea_time;
}
