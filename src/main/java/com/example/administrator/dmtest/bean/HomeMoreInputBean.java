/*
 * City code, type and page number for the "more" list query, all held as public strings.
 */
package com.example.administrator.dmtest.bean;

public class HomeMoreInputBean {
    public String cityCode;
    public String type;
    public String pageNum;

    public HomeMoreInputBean(String cityCode, String type, String pageNum) {
        this.cityCode = cityCode;
        this.type = type;
        this.pageNum = pageNum;
    }
}
