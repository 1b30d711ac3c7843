package com.example.administrator.dmtest.bean;

/**
 * New square post; type is the square type (1 daily, 2 white card, 3 feel, 4 style), img the
 * uploaded image url(s).
 */
public class AddSquareInput {
    private String content;
    private int type;
    private String img;

    public AddSquareInput(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
