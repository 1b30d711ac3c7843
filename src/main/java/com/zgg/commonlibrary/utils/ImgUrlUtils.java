/*
 * Splits a comma-separated URL string into trimmed, non-blank entries, so "a, ,b" gives [a, b].
 * With no entries, the first URL is an empty string.
 */
package com.zgg.commonlibrary.utils;

import java.util.ArrayList;
import java.util.List;

public class ImgUrlUtils {
    public static List<String> getList(String urls) {
        List<String> list = new ArrayList<>();
        if (urls == null) return list;
        for (String s : urls.split(",")) {
            if (s.trim().length() > 0) list.add(s.trim());
        }
        return list;
    }

    public static String getFirstUrl(String urls) {
        List<String> list = getList(urls);
        return list.isEmpty() ? "" : list.get(0);
    }
}
