/*
 * Converts millisecond timestamps and durations to Chinese display strings, either relative ages
 * such as "2分钟前" or clock-style and unit-style durations, and formats, parses and truncates dates
 * with SimpleDateFormat patterns. All methods are static: formatTimeAgoFromSeconds feeds
 * formatTimeAgo, and normalizeDateString chains normalizeDate, formatDate and parseDate.
 */
package com.garsarel.travel.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Description: 时间处理类
 */

public class TimeUtils {

    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;
    public static final int MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;

    public static String formatTimeAgoFromSeconds(String message_time) {
        // Takes a decimal string of seconds since the epoch; a non-numeric string throws
        // NumberFormatException.
        return formatTimeAgo(Long.parseLong(message_time) * MILLIS_PER_SECOND);
    }

    public static String formatTimeAgo(long eventTime) {
        StringBuffer result = new StringBuffer();
        long diff = System.currentTimeMillis() - eventTime;
        // Anything under 30 seconds old, including a future time with a negative diff, reads "刚刚"
        // (just now).
        if (diff < 30 * MILLIS_PER_SECOND) {
            return "刚刚";
        }

        long seconds = (long) Math.ceil(diff / 1000);
        // diff / 60 is integer division before the float divide, and ceil then rounds up: a diff
        // of 90,000 ms gives minutes ceil(1.5) = 2, hours 1 and days 1, so the minutes branch
        // yields "2分钟前".
        long minutes = (long) Math.ceil(diff / 60 / 1000f);
        long hours = (long) Math.ceil(diff / 60 / 60 / 1000f);
        long days = (long) Math.ceil(diff / 24 / 60 / 60 / 1000f);


        // Each unit is rounded up, so a unit is used only once it exceeds 1; for example a
        // 23.5-hour diff gives hours 24 and days 1, which falls to the hours branch and prints
        // "1天前".
        if (days - 1 > 0) {
            result.append(days + "天");
        } else if (hours - 1 > 0) {
            if (hours >= 24) {
                result.append("1天");
            } else {
                result.append(hours + "小时");
            }
        } else if (minutes - 1 > 0) {
            if (minutes == 60) {
                result.append("1小时");
            } else {
                result.append(minutes + "分钟");
            }
        } else if (seconds - 1 > 0) {
            if (seconds == 60) {
                result.append("1分钟");
            } else {
                result.append(seconds + "秒");
            }
        } else {
            result.append("刚刚");
        }

        // Appends "前" (ago) to every result except "刚刚".
        if (!result.toString().equals("刚刚")) {
            result.append("前");
        }
        return result.toString();
    }

    public static String formatDuration(long duration) {

        // Hours do not wrap at 24: 3,725,000 ms splits into 1, 2 and 5 and prints "01:02:05",
        // while durations under one hour drop the hour field, as in "02:05".
        long hour = duration / MILLIS_PER_HOUR;
        long minute = (duration % MILLIS_PER_HOUR) / MILLIS_PER_MINUTE;
        long second = (duration % MILLIS_PER_MINUTE) / MILLIS_PER_SECOND;

        if (hour >= 1) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        }

        return String.format("%02d:%02d", minute, second);
    }

    public static String formatDurationChinese(long duration) {

        // Same split as formatDuration, but leading zero units are dropped: 125,000 ms gives
        // "02分05秒".
        long hour = duration / MILLIS_PER_HOUR;
        long minute = (duration % MILLIS_PER_HOUR) / MILLIS_PER_MINUTE;
        long second = (duration % MILLIS_PER_MINUTE) / MILLIS_PER_SECOND;

        if (hour >= 1) {
            return String.format("%02d小时%02d分%02d秒", hour, minute, second);
        }else if ( minute >= 1 ){
            return String.format("%02d分%02d秒",minute,second);
        }

        return String.format("%02d秒", second);
    }

    public static String formatDate(Date date, String format) {
        // A new SimpleDateFormat is built on each call because that class is not thread-safe; it
        // uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static String normalizeDateString(long time, String format) throws ParseException {
        return formatDate(normalizeDate(time, format), format);
    }

    public static Date normalizeDate(long time, String format) throws ParseException {
        // Formatting and then parsing drops whatever the pattern does not show; with "yyyy-MM-dd",
        // any time on a day becomes local midnight of that day.
        return parseDate(formatDate(new Date(time), format), format);
    }

    public static Date parseDate(String time, String format) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.parse(time);
    }
}
