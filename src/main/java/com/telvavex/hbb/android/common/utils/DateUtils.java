package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.telvavex.hbb.android.common.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats and the relative times shown in lists. Timestamps are milliseconds; all times are
 * in the device's time zone.
 * The shared formats are plain SimpleDateFormat objects, which are not thread-safe: use them on
 * the main thread (the methods here lock them while they use them).
 */
public class DateUtils {

    /** Day sent to the server for a leave, e.g. "2017-05-07". */
    public static final SimpleDateFormat DATE_FORMAT2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /** Day as shown to the user, e.g. "2017年05月07日". */
    public static final SimpleDateFormat DATE_FORMAT4 = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
    /** Month of a calendar request, e.g. "2017-05". */
    public static final SimpleDateFormat DATE_FORMAT5 = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    /** Day of an attendance or a contact card, e.g. "2017-05-07". */
    public static final SimpleDateFormat DATE_FORMAT7 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /** Time of day, e.g. "08:30". */
    public static final SimpleDateFormat DATE_FORMAT8 = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT_YEAR = new SimpleDateFormat("yyyy", Locale.getDefault());
    /** Month as digits only, 1 to 12, so it can be parsed as a number. */
    public static final SimpleDateFormat DATE_FORMAT_MONTH = new SimpleDateFormat("M", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT_DAY = new SimpleDateFormat("dd", Locale.getDefault());

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    private static final String[] CHINESE_MONTHS = {"一月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "十一月", "十二月"};

    public static String getTime(long timeMillis, SimpleDateFormat format) {
        synchronized (format) {
            return format.format(new Date(timeMillis));
        }
    }

    public static String formatBaseDate(Date date, SimpleDateFormat format) {
        synchronized (format) {
            return format.format(date);
        }
    }

    public static String formartToDate(Date date, SimpleDateFormat format) {
        return formatBaseDate(date, format);
    }

    /**
     * Parses with the given format; null when the text does not match (or is empty).
     */
    public static Date formartToDate(String date, SimpleDateFormat format) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        synchronized (format) {
            try {
                return format.parse(date);
            } catch (ParseException e) {
                return null;
            }
        }
    }

    /**
     * A day in DATE_FORMAT7 ("yyyy-MM-dd").
     */
    public static Date formartToDate(String date) {
        return formartToDate(date, DATE_FORMAT7);
    }

    /**
     * Milliseconds of a "yyyy-MM-dd" day at 00:00; 0 when it cannot be read.
     */
    public static long getTimeMillisByDate(String date) {
        Date d = formartToDate(date, DATE_FORMAT7);
        return d == null ? 0 : d.getTime();
    }

    /**
     * Like getTimeMillisByDate, but a day that cannot be read gives now, so a calendar still has
     * a day to select.
     */
    public static long getTimeMillisByDate1(String date) {
        Date d = formartToDate(date, DATE_FORMAT7);
        return d == null ? System.currentTimeMillis() : d.getTime();
    }

    /**
     * "2017-5-7" or "2017-05-07" to "5月7日".
     */
    public static String formatDatewithNoYear(String date) {
        int[] parts = splitDate(date);
        if (parts == null || parts.length < 3) {
            return date;
        }
        return parts[1] + "月" + parts[2] + "日";
    }

    /**
     * "2017-5-7" or "2017-05-07" to "2017年5月7日".
     */
    public static String formatDatewithYear(String date) {
        int[] parts = splitDate(date);
        if (parts == null || parts.length < 3) {
            return date;
        }
        return parts[0] + "年" + parts[1] + "月" + parts[2] + "日";
    }

    /**
     * Year and month of a "yyyy-MM" or "yyyy-MM-dd" text, e.g. "2017-05-07" to "2017年05月"; the
     * day is dropped.
     */
    public static String formatDateOnlyWithYear(String date) {
        int[] parts = splitDate(date);
        if (parts == null || parts.length < 2) {
            return date;
        }
        return String.format(Locale.getDefault(), "%d年%02d月", parts[0], parts[1]);
    }

    /**
     * 1 to "一月" ... 12 to "十二月"; other values give "".
     */
    public static String convertMon(int month) {
        if (month < 1 || month > 12) {
            return "";
        }
        return CHINESE_MONTHS[month - 1];
    }

    /**
     * "今天" or "昨天" for a time on those days, else "" (the caller then shows month and day).
     */
    public String getNowOrYestoday(long timeMillis) {
        int days = daysBefore(timeMillis, System.currentTimeMillis());
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "昨天";
        }
        return "";
    }

    /**
     * Time of a moment, a message or a comment: under a minute "刚刚", under an hour "N分钟前",
     * earlier today "N小时前", yesterday "昨天 HH:mm", this year "MM-dd HH:mm", else
     * "yyyy-MM-dd HH:mm". A time in the future counts as now.
     */
    public static String getClassmomentCreateTime(Context context, long timeMillis) {
        long now = System.currentTimeMillis();
        long diff = now - timeMillis;
        int days = daysBefore(timeMillis, now);
        if (diff < MINUTE) {
            return context.getString(R.string.common_date_just_now);
        } else if (diff < HOUR) {
            return context.getString(R.string.common_date_minutes_ago, (int) (diff / MINUTE));
        } else if (days == 0) {
            return context.getString(R.string.common_date_hours_ago, (int) (diff / HOUR));
        } else if (days == 1) {
            return context.getString(R.string.common_date_yesterday) + " " + format("HH:mm", timeMillis);
        } else if (isSameYear(timeMillis, now)) {
            return format("MM-dd HH:mm", timeMillis);
        }
        return format("yyyy-MM-dd HH:mm", timeMillis);
    }

    /**
     * Chat time, as a messenger shows it: today "HH:mm", yesterday "昨天 HH:mm", within the week
     * the weekday and "HH:mm", this year "M月d日 HH:mm", else "yyyy年M月d日 HH:mm".
     */
    public static String getWeiXinTime(Context context, long timeMillis) {
        long now = System.currentTimeMillis();
        int days = daysBefore(timeMillis, now);
        String time = format("HH:mm", timeMillis);
        if (days <= 0) {
            return time;
        } else if (days == 1) {
            return context.getString(R.string.common_date_yesterday) + " " + time;
        } else if (days < 7) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeMillis);
            String[] weekDays = context.getResources().getStringArray(R.array.common_date_week_days);
            return weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1] + " " + time;
        } else if (isSameYear(timeMillis, now)) {
            return format("M月d日 HH:mm", timeMillis);
        }
        return format("yyyy年M月d日 HH:mm", timeMillis);
    }

    /**
     * Day of a family activity: "今天", "昨天", this year "M月d日", else "yyyy年M月d日".
     */
    public static String getFamilyExerciseCreateTime(Context context, long timeMillis) {
        return dayLabel(context, timeMillis);
    }

    /**
     * Day of a home-contact record given as "yyyy-MM-dd": "今天", "昨天", this year "M月d日",
     * else "yyyy年M月d日". Text that is no such day is returned as it is.
     */
    public static String getConstansCreateTime(Context context, String date) {
        Date day = formartToDate(date, DATE_FORMAT7);
        if (day == null) {
            return date;
        }
        return dayLabel(context, day.getTime());
    }

    private static String dayLabel(Context context, long timeMillis) {
        long now = System.currentTimeMillis();
        int days = daysBefore(timeMillis, now);
        if (days == 0) {
            return context.getString(R.string.common_date_today);
        } else if (days == 1) {
            return context.getString(R.string.common_date_yesterday);
        } else if (isSameYear(timeMillis, now)) {
            return format("M月d日", timeMillis);
        }
        return format("yyyy年M月d日", timeMillis);
    }

    /**
     * Calendar days from the day of time to the day of now: 0 the same day, 1 the day before,
     * negative for a later day.
     */
    private static int daysBefore(long time, long now) {
        Calendar then = startOfDay(time);
        Calendar today = startOfDay(now);
        long diff = today.getTimeInMillis() - then.getTimeInMillis();
        // Rounded, so a day with a daylight-saving shift still counts as one.
        return (int) Math.round(diff / (24.0 * HOUR));
    }

    private static Calendar startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static boolean isSameYear(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR);
    }

    private static String format(String pattern, long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * "2017-5-7" to {2017, 5, 7}; null when a part is no number.
     */
    private static int[] splitDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        String[] parts = date.trim().split("-");
        int[] values = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                values[i] = Integer.parseInt(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return values;
    }
}
