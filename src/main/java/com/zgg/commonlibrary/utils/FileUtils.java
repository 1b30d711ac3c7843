/*
 * Returns the text after the last dot. With no dot or a trailing dot, the input comes back
 * unchanged, and null stays null.
 */
package com.zgg.commonlibrary.utils;

public class FileUtils {
    public static String getExtensionName(String filename) {
        if (filename != null) {
            int dot = filename.lastIndexOf('.');
            if (dot > -1 && dot < filename.length() - 1) return filename.substring(dot + 1);
        }
        return filename;
    }
}
