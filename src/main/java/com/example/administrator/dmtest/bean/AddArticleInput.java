/*
 * Serializable holder for an article being added. The one constructor fills every field, and each
 * field stays public and mutable afterwards.
 */
package com.example.administrator.dmtest.bean;

import java.io.Serializable;

public class AddArticleInput implements Serializable {
    public String cover;

    public String title;

    public String autograph;

    public String detial;

    public int type;

    public AddArticleInput(String cover, String title, String autograph, String detial, int type) {
        this.cover = cover;
        this.title = title;
        this.autograph = autograph;
        this.detial = detial;
        this.type = type;
    }
}
