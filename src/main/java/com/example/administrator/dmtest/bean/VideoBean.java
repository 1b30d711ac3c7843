package com.example.administrator.dmtest.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Video entry; Serializable so it can be passed whole between components.
 */
public class VideoBean implements Serializable {

    public String id;
    public String headurl;
    public String userId;
    public String nname;
    public String title;
    public String cover;
    public String video;
    public int likes;
    public boolean isOpen;

    public List<StarBean> data;

    public GoodsBean item;
    public int starCount;
    public String autograph;
    public String category;
    /**
     * Returns a new list holding just the image URLs, not the StarBean list. It returns
     * an empty list if data is null.
     */
    public List<String> getData() {
        List<String> imgList = new ArrayList<>();
        if (data == null) {
            return imgList;
        }
        for (StarBean starBean : data) {
            imgList.add(starBean.imaUrl);
        }
        return imgList;
    }

    public void setData(List<StarBean> data) {
        this.data = data;
    }

    /**
     * Holds one image URL; imaUrl is spelled exactly as written.
     */
    public static class StarBean implements Serializable {
        public String imaUrl;
    }
}
