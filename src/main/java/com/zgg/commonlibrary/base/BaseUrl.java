/*
 * Builds every endpoint from one server root. The root comes from the dmtest.server system
 * property or a fixed default, and always gets a trailing slash before web/, oss/ or h5/ is
 * appended.
 */
package com.zgg.commonlibrary.base;

public class BaseUrl {
    private static String server() {
        String url = System.getProperty("dmtest.server", "https://api.dmtest.example/");
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getBaseUrl() {
        return server();
    }

    public static String getBaseWebUrl() {
        return server() + "web/";
    }

    public static String getOssUrl() {
        return server() + "oss/";
    }

    public static String getH5Url() {
        return server() + "h5/";
    }
}
