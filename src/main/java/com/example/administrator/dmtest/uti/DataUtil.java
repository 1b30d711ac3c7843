/*
 * Static store for the user's session and settings, backed by the SharedPreferences file
 * "dmtest_data". Each getter reads one key with a fixed default: "" for strings, 0 for vip and
 * sex, false for login and the bindings, and true for first open. Each setter writes through one
 * of the private put overloads. Every method uses sp, so none of them works before init has opened
 * the file.
 */
package com.example.administrator.dmtest.uti;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's session and settings, kept in one SharedPreferences file. App calls init.
 */
public class DataUtil {
    /**
     * Null until init runs, and shared by every method below.
     */
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("dmtest_data", Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        // A key that has never been stored reads as the empty string.
        return sp.getString(key, "");
    }

    private static void put(String key, String value) {
        // apply updates the in-memory values at once and saves to disk in the background, so a
        // getter called straight after sees the new value.
        sp.edit().putString(key, value).apply();
    }

    private static void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    private static void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static void clearData() {
        // Removes every key, so afterwards isFirstOpen reads true again and isLogin reads false.
        sp.edit().clear().apply();
    }

    public static boolean isLogin() {
        return sp.getBoolean("login", false);
    }

    public static void setLogin(boolean login) {
        put("login", login);
    }

    public static boolean isFirstOpen() {
        // Defaults to true, so a fresh install counts as a first open until setIsFirstOpen(false)
        // is stored.
        return sp.getBoolean("isFirstOpen", true);
    }

    public static void setIsFirstOpen(boolean firstOpen) {
        put("isFirstOpen", firstOpen);
    }

    public static String getPhone() {
        return get("phone");
    }

    public static void setPhone(String phone) {
        put("phone", phone);
    }

    public static String getPassword() {
        return get("password");
    }

    public static void setPassword(String password) {
        put("password", password);
    }

    public static String getToken() {
        return get("token");
    }

    public static void setToken(String token) {
        put("token", token);
    }

    public static int getVip() {
        // Reads 0 when no vip level has been stored.
        return sp.getInt("vip", 0);
    }

    public static void setVip(int vip) {
        put("vip", vip);
    }

    public static String getHeadUrl() {
        return get("headUrl");
    }

    public static void setHeadUrl(String headUrl) {
        put("headUrl", headUrl);
    }

    /** 1 男, 2 女, 0 not set. */
    public static int getSexCode() {
        return sp.getInt("sex", 0);
    }

    public static String getSex() {
        int sex = getSexCode();
        // Example: a stored 2 reads as "女", while any other code except 1, including the default
        // 0, reads as "未设置".
        return sex == 1 ? "男" : sex == 2 ? "女" : "未设置";
    }

    public static void setSex(int sex) {
        put("sex", sex);
    }

    public static String getMemberId() {
        return get("memberId");
    }

    public static void setMemberId(String memberId) {
        put("memberId", memberId);
    }

    public static String getUserId() {
        return get("userId");
    }

    public static void setUserId(String userId) {
        put("userId", userId);
    }

    public static String getQm() {
        return get("qm");
    }

    public static void setQm(String qm) {
        put("qm", qm);
    }

    public static String getNickName() {
        return get("nickName");
    }

    public static void setNickName(String nickName) {
        put("nickName", nickName);
    }

    public static String getCityCode() {
        return get("cityCode");
    }

    public static void setCityCode(String cityCode) {
        put("cityCode", cityCode);
    }

    public static String getCityName() {
        return get("cityName");
    }

    public static void setCityName(String cityName) {
        put("cityName", cityName);
    }

    public static boolean isBindWx() {
        return sp.getBoolean("isBindWx", false);
    }

    public static boolean isBindQQ() {
        return sp.getBoolean("isBindQQ", false);
    }

    public static boolean isBindWeibo() {
        return sp.getBoolean("isBindWeibo", false);
    }

    public static void setBindWx(boolean bind) {
        put("isBindWx", bind);
    }

    public static void setBindQQ(boolean bind) {
        put("isBindQQ", bind);
    }

    public static void setBindWeibo(boolean bind) {
        put("isBindWeibo", bind);
    }

    /** Records the platform of a third-party sign-in or bind, by the type sent: 1 WeChat, 2 Weibo, 3 QQ. */
    public static void setBind(int type) {
        // Any other type value changes nothing, and this method never sets a flag back to false.
        if (type == 1) {
            setBindWx(true);
        } else if (type == 2) {
            setBindWeibo(true);
        } else if (type == 3) {
            setBindQQ(true);
        }
    }
}
