/*
 * Pairs one article text with a url string; the constructor sets both public fields.
 */
package com.example.administrator.dmtest.bean;

/**
 * 首页的文章详情实体bean
 */

public class HomeArticleDetailBean {

    public HomeArticleDetailBean(String content, String url) {
        this.content = content;
        this.url = url;
    }

    public String content;
    public String url;
}
