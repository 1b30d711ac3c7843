/*
 * Pairs a title with an Integer res; because res is boxed, it can be null.
 */
package com.example.administrator.dmtest.bean;

public class ShareBean {
    public String title;//标题
    public Integer res;//图片

    public ShareBean(String title, Integer res) {
        this.title = title;
        this.res = res;
    }
}
