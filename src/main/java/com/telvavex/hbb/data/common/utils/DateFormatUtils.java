/*
 * Formats millisecond timestamps into fixed or caller-given patterns and parses strings back to
 * milliseconds, using the device's default locale and time zone. Each method builds its own
 * SimpleDateFormat, which avoids sharing that non-thread-safe class between callers.
 */
package com.telvavex.hbb.data.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具
 */

public class DateFormatUtils {

    public static final String YEAR_FORMAT = "yyyy年MM月";
    public static final String MONTH_FORMAT = "MM月dd日";
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String TIME_FORMAT = "HH:mm";

    /**
     * Matches the colon-separated date layout that EXIF uses, so FormatTimeToTimestamp can parse
     * image capture times.
     */
    public static final String PICTURE_DATE_TIME = "yyyy:MM:dd HH:mm:ss";


    /**
     * @param timestamp 毫秒时间戳
     * @return 格式化之后的时间，如："yyyy-MM-dd",
     */
    public static String formatDate(long timestamp) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        return dateFormat.format(new Date(timestamp));

    }

    public static String formatMonth(long timestamp) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(MONTH_FORMAT, Locale.getDefault());
        return dateFormat.format(new Date(timestamp));
    }

    /**
     * 按指定格式格式化时间
     */
    public static String formatDate(String format, long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(new Date(timestamp));
    }

    /**
     * 格式化为"HH:mm"
     */
    public static String formatTime(long timestamp) {
        // For timestamp 3600000 in a UTC time zone this gives "01:00".
        SimpleDateFormat dateFormat = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());
        return dateFormat.format(new Date(timestamp));
    }

    /**
     * 将时间字符串转化为毫秒数，解析失败返回0
     *
     * @param dateStr
     * @param format
     * @return
     */
    public static long FormatTimeToTimestamp(String dateStr, String format) {
        // 0 doubles as the failure value, so a genuine epoch-zero input cannot be told apart from
        // a parse error.
        long longDate = 0;
        try {
            SimpleDateFormat sd = new SimpleDateFormat(format, Locale.getDefault());
            longDate = sd.parse(dateStr).getTime();

        } catch (ParseException e) {

        }
        return longDate;
    }
}
