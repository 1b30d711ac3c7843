/*
 * Null-or-empty checks. A string of only whitespace counts as empty, and any non-null object
 * counts as present.
 */
package com.zgg.commonlibrary.utils;

import java.util.List;

public class EmptyUtils {
    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyObject(Object object) {
        return object == null;
    }

    public static boolean isEmptyString(String s) {
        return s == null || s.trim().length() == 0;
    }
}
