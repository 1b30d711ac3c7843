/*
 * Holds an int imgRes with a title and a description, set through the three-argument constructor
 * or directly on the public fields.
 */
package com.example.administrator.dmtest.bean;

public class SkillsItemBean {

    public int imgRes;
    public String title;
    public String des;

    public SkillsItemBean(int imgRes, String title, String des) {
        this.imgRes = imgRes;
        this.title = title;
        this.des = des;
    }

    /**
     * Leaves imgRes at 0 and both strings null until the fields are assigned.
     */
    public SkillsItemBean() {
    }
}
