/*
 * Serializable data holder for one home-page article entry. It has private fields with plain
 * get/set pairs and no logic, so whatever is set comes back unchanged. It carries five numbered
 * text slots, each with an image string, plus cover, title, subtitle, nname, headurl, dzcount and
 * dzstate, state flags, and limit and page fields.
 */
package com.example.administrator.dmtest.bean;

import java.io.Serializable;

/**
 * 首页的文章实体bean
 */

public class HomeArticleBean implements Serializable {

    /**
     * Kept as a long so values beyond int range fit; it reads 0 until set.
     */
    private long create_time;
    /**
     * The int fields delete_state and state default to 0 when never set, so a real 0 cannot be
     * told apart from a missing value.
     */
    private int delete_state;
    private int state;
    private String type;
    /**
     * limit and page are strings here, not numbers, so callers must parse them before any paging
     * arithmetic.
     */
    private String limit;
    private String page;
    /**
     * Content fields come in numbered pairs, text plus an _img string, for slots one to five;
     * their declaration order is mixed but has no effect.
     */
    private String content_three;
    private String content_three_img;
    private String content_four;
    private String content_four_img;
    private String content_five;
    private String cover;
    private String content_five_img;
    private String content_two;
    private String content_two_img;
    private String content_one;
    private String content_one_img;
    /**
     * twoTime and threeTime are free-form strings; nothing here checks or formats them.
     */
    private String twoTime;
    private String threeTime;
    private String nname;
    private String title;
    private String headurl;
    /**
     * dzcount is a String while dzstate is an int, so the count must be parsed before any
     * arithmetic.
     */
    private String dzcount;
    private int dzstate;

    public int getDzstate() {
        return dzstate;
    }

    public void setDzstate(int dzstate) {
        this.dzstate = dzstate;
    }

    public String getDzcount() {
        return dzcount;
    }

    public void setDzcount(String dzcount) {
        this.dzcount = dzcount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Declaring a field after its accessors is legal Java; id is an int and reads 0 until set.
     */
    private int id;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }


    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }



    public String getTwoTime() {
        return twoTime;
    }

    public void setTwoTime(String twoTime) {
        this.twoTime = twoTime;
    }


    /**
     * user_id is a String, unlike the int id above.
     */
    private String user_id;



    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getThreeTime() {
        return threeTime;
    }

    public void setThreeTime(String threeTime) {
        this.threeTime = threeTime;
    }






    /**
     * subtitle has accessors like the other fields and is null until set.
     */
    private String subtitle;



    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    public String getNname() {
        return nname;
    }

    public void setNname(String nname) {
        this.nname = nname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    /**
     * The getters and setters from here on pass the value or reference straight through with no
     * checks, so null or empty strings are kept as is.
     */
    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getContent_three() {
        return content_three;
    }

    public void setContent_three(String content_three) {
        this.content_three = content_three;
    }

    public String getContent_three_img() {
        return content_three_img;
    }

    public void setContent_three_img(String content_three_img) {
        this.content_three_img = content_three_img;
    }

    public String getContent_four() {
        return content_four;
    }

    public void setContent_four(String content_four) {
        this.content_four = content_four;
    }

    public String getContent_five_img() {
        return content_five_img;
    }

    public void setContent_five_img(String content_five_img) {
        this.content_five_img = content_five_img;
    }

    public String getContent_two() {
        return content_two;
    }

    public void setContent_two(String content_two) {
        this.content_two = content_two;
    }

    public String getContent_two_img() {
        return content_two_img;
    }

    public void setContent_two_img(String content_two_img) {
        this.content_two_img = content_two_img;
    }

    public String getContent_one() {
        return content_one;
    }

    public void setContent_one(String content_one) {
        this.content_one = content_one;
    }

    public String getContent_four_img() {
        return content_four_img;
    }

    public void setContent_four_img(String content_four_img) {
        this.content_four_img = content_four_img;
    }

    public String getContent_one_img() {
        return content_one_img;
    }

    public void setContent_one_img(String content_one_img) {
        this.content_one_img = content_one_img;
    }

    public int getDelete_state() {
        return delete_state;
    }

    public void setDelete_state(int delete_state) {
        this.delete_state = delete_state;
    }

    public String getContent_five() {
        return content_five;
    }

    public void setContent_five(String content_five) {
        this.content_five = content_five;
    }
}
