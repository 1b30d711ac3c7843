/*
 * Serializable pair of public strings, url and img_url, for one home-page ad.
 */
package com.example.administrator.dmtest.bean;

import java.io.Serializable;

/**
 * 首页广告实体bean
 */

public class HomeAdBean implements Serializable {

    public String url;
    public String img_url;



}
