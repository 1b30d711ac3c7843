/*
 * Pairs a title with an int url value.
 */
package com.example.administrator.dmtest.bean;

public class VillageBean {
    public String title;
    public int url;

    public VillageBean(String title, int url) {
        this.title = title;
        this.url = url;
    }
}
