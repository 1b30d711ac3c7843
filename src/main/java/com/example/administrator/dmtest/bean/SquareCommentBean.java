/*
 * Holds one comment with string fields and a long create_time.
 */
package com.example.administrator.dmtest.bean;

public class SquareCommentBean {
    public String id;
    public String content;
    public String nname;
    public String headurl;
    public String likes;
    public long create_time;
}
