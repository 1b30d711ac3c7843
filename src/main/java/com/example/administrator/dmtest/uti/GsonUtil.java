/*
 * Turns JSON strings into a ParamsBean list or into project content and image beans, using one
 * shared Gson instance. parse returns null for an empty string, for input Gson rejects, and for
 * the JSON literal null. Each public method replaces that null with a new empty list or bean, so
 * callers never receive null.
 */
package com.example.administrator.dmtest.uti;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zgg.commonlibrary.bean.ParamsBean;
import com.zgg.commonlibrary.bean.ProjectContentBean;
import com.zgg.commonlibrary.bean.ProjectImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses JSON string fields of goods and projects; empty or broken JSON gives an empty object.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static List<ParamsBean> getParams(String json) {
        // The anonymous TypeToken subclass keeps the ArrayList<ParamsBean> element type, which a
        // plain class literal would lose to erasure.
        List<ParamsBean> list = parse(json, new TypeToken<ArrayList<ParamsBean>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static ProjectContentBean getProDes(String json) {
        ProjectContentBean bean = parse(json, ProjectContentBean.class);
        return bean == null ? new ProjectContentBean() : bean;
    }

    public static ProjectImageBean getProImg(String json) {
        ProjectImageBean bean = parse(json, ProjectImageBean.class);
        return bean == null ? new ProjectImageBean() : bean;
    }

    private static <T> T parse(String json, java.lang.reflect.Type type) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
