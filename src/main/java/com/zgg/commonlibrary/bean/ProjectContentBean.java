/*
 * Plain holder for three description strings, with no behavior.
 */
package com.zgg.commonlibrary.bean;

public class ProjectContentBean {
    public String description1;
    public String description2;
    public String description3;
}
