/*
 * Pairs a special id with an article id for a request body, both ints that are set at construction
 * and can be changed later through setters.
 */
package com.example.administrator.dmtest.bean;

public class PublishSpecialInput {
    private int specialId;
    private int articleId;

    /**
     * Takes specialId first and articleId second; both are ints, so swapped arguments compile
     * without error.
     */
    public PublishSpecialInput(int specialId, int articleId) {
        this.specialId = specialId;
        this.articleId = articleId;
    }

    public int getSpecialId() {
        return specialId;
    }

    public void setSpecialId(int specialId) {
        this.specialId = specialId;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }
}
