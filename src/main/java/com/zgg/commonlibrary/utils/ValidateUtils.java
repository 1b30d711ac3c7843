/*
 * isPhone accepts exactly 11 digits: a 1, then 3–9, then nine more. phoneNoHide replaces
 * characters 4–7 with stars, so 13812345678 becomes 138****5678.
 */
package com.zgg.commonlibrary.utils;

public class ValidateUtils {
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static String phoneNoHide(String phone) {
        if (phone == null || phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
