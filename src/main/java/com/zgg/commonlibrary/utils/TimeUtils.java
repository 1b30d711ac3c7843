/*
 * Formats millisecond timestamps as date strings, and recent ones as relative times. Each call
 * builds a new SimpleDateFormat in the default time zone.
 */
package com.zgg.commonlibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String dateToString(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String dateToString(Calendar calendar) {
        return dateToString(calendar.getTimeInMillis());
    }

    public static Calendar getDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    public static String getTime(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String getSquareTime(long time) {
        long diff = System.currentTimeMillis() - time;
        // Each bucket rounds down to whole units, so 90 minutes ago gives 1 hour and 6 days 23
        // hours gives 6 days. A future time also lands in this first bucket.
        if (diff < 60 * 1000L) return "刚刚";
        if (diff < 60 * 60 * 1000L) return diff / (60 * 1000L) + "分钟前";
        if (diff < 24 * 60 * 60 * 1000L) return diff / (60 * 60 * 1000L) + "小时前";
        if (diff < 7 * 24 * 60 * 60 * 1000L) return diff / (24 * 60 * 60 * 1000L) + "天前";
        Calendar now = Calendar.getInstance();
        // Beyond a week, a time in the current year shows month, day and time, and any other year
        // shows the full date and time.
        return getDate(time).get(Calendar.YEAR) == now.get(Calendar.YEAR) ? format("MM-dd HH:mm", time) : getTime(time);
    }
}
