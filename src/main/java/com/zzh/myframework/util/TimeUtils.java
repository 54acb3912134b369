package com.zzh.myframework.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time conversions; strings without a format are "yyyy-MM-dd HH:mm:ss".
 */
public final class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    private static DateFormat getDefaultFormat() {
        // A new format on each call, as SimpleDateFormat keeps parse state and must not be shared
        // across threads.
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /**
     * -1 when the string cannot be read.
     */
    public static long string2Millis(String time) {
        try {
            return getDefaultFormat().parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * The span from now to millis in the largest units, at most precision of them
     * (天, 小时, 分钟, 秒, 毫秒), e.g. "1天2小时3分钟4秒"; a negative span starts with "-".
     */
    public static String getFitTimeSpanByNow(long millis, int precision) {
        return millis2FitTimeSpan(millis - getNowMills(), precision);
    }

    private static String millis2FitTimeSpan(long millis, int precision) {
        // A precision of 0 or below gives null.
        if (precision <= 0) {
            return null;
        }
        // Precision above 5 is treated as 5, which goes down to milliseconds.
        precision = Math.min(precision, 5);
        String[] units = {"天", "小时", "分钟", "秒", "毫秒"};
        if (millis == 0) {
            // Zero is shown in the smallest unit asked for, e.g. precision 3 gives "0分钟".
            return 0 + units[precision - 1];
        }
        StringBuilder sb = new StringBuilder();
        if (millis < 0) {
            sb.append("-");
            millis = -millis;
        }
        // Milliseconds in a day, an hour, a minute, a second and a millisecond.
        int[] unitLen = {86400000, 3600000, 60000, 1000, 1};
        for (int i = 0; i < precision; i++) {
            // Units larger than the span are skipped, and units beyond precision are cut without
            // rounding. 90061004 ms gives "1天1小时1分钟1秒4毫秒", or "1天1小时" at precision 2.
            if (millis >= unitLen[i]) {
                long mode = millis / unitLen[i];
                millis -= mode * unitLen[i];
                sb.append(mode).append(units[i]);
            }
        }
        return sb.toString();
    }

    /**
     * A friendly label for a past time: 刚刚 (under a second), n秒前, n分钟前, 今天 HH:mm,
     * 昨天 HH:mm, else the date "yyyy-MM-dd". Future times and unreadable strings give the
     * string back as it is.
     */
    public static String getFriendlyTimeSpanByNow(String time) {
        long millis = string2Millis(time);
        if (millis == -1) {
            return time;
        }
        long now = getNowMills();
        long span = now - millis;
        if (span < 0) {
            return time;
        }
        if (span < 1000) {
            return "刚刚";
        } else if (span < 60000) {
            // Whole seconds, rounded down; 59999 ms gives "59秒前".
            return String.format(Locale.getDefault(), "%d秒前", span / 1000);
        } else if (span < 3600000) {
            // Whole minutes, rounded down; 125000 ms gives "2分钟前".
            return String.format(Locale.getDefault(), "%d分钟前", span / 60000);
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(now);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Local midnight today.
        long wee = cal.getTimeInMillis();
        // Anything over an hour ago but after midnight counts as today. A time under an hour ago
        // is shown in minutes, even across midnight.
        if (millis >= wee) {
            // %tR formats HH:mm and %tF formats yyyy-MM-dd.
            return String.format("今天%tR", millis);
        } else if (millis >= wee - 86400000) {
            return String.format("昨天%tR", millis);
        } else {
            return String.format("%tF", millis);
        }
    }
}
