/*
 * Plain holder for three image strings, with no logic.
 */
package com.zgg.commonlibrary.bean;

public class ProjectImageBean {
    public String img1;
    public String img2;
    public String img3;
}
