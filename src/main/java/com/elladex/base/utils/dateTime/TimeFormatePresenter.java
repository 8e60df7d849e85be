/*
 * Converts times between text, milliseconds and DateTimeBean using java.util Calendar and
 * SimpleDateFormat. Both use the default time zone and locale. Every text parse goes through
 * parse, which turns failure into -1, and each method then passes that -1 on or maps it to null.
 * Each call builds its own SimpleDateFormat, so no formatter instance is shared between threads.
 */
package com.elladex.base.utils.dateTime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间格式转换, all in the phone's time zone. Text times are "yyyy-MM-dd HH:mm:ss" unless a
 * format is given; long times are milliseconds, except getStrinTimeToLongTime (seconds).
 */
public class TimeFormatePresenter {
    public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    /** 回放查询窗口: 播放时间左右各 8 小时 */
    private static final long WINDOW = 8 * 60 * 60 * 1000L;

    /** 解析失败返回 -1 */
    private static long parse(String time, String format) {
        try {
            return new SimpleDateFormat(format).parse(time).getTime();
        } catch (Exception e) {
            return -1;
        }
    }

    public static String formateTimeDayToString(long time, String format) {
        return new SimpleDateFormat(format).format(new Date(time));
    }

    public static DateTimeBean getTimeBean(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Calendar months are 0-based, so 1 is added; getlongTimeFrom subtracts it again.
        return new DateTimeBean(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

    public static long getlongTimeFrom(DateTimeBean bean) {
        Calendar c = Calendar.getInstance();
        // Clears every field, including milliseconds, so the result falls exactly on the second.
        c.clear();
        c.set(bean.year, bean.month - 1, bean.day, bean.hour, bean.minute, bean.second);
        return c.getTimeInMillis();
    }

    public static String getStringTime(DateTimeBean bean) {
        return bean.toString();
    }

    /** 无法解析时返回 null */
    public static DateTimeBean changeStringTimeToDateTimeBean(String time) {
        long t = parse(time, FORMAT);
        return t == -1 ? null : getTimeBean(t);
    }

    /** 现在起 hours 小时后的时间 */
    public static DateTimeBean getCurrentTimeBeanAfter(int hours) {
        // The long factor makes the multiplication long; negative hours give a time in the past.
        return getTimeBean(System.currentTimeMillis() + hours * 60 * 60 * 1000L);
    }

    /** 秒 */
    public static long getStrinTimeToLongTime(String time) {
        long t = parse(time, FORMAT);
        // Checked explicitly, because -1 / 1000 is 0 in Java and would lose the failure marker.
        return t == -1 ? -1 : t / 1000;
    }

    /** 毫秒 */
    public static long getStrinTimeToLongTimeM(String time) {
        return parse(time, FORMAT);
    }

    /** "yyyy/MM/dd" 日期当天 0 点的毫秒 */
    public static long getStrinTimeToLongTimeDay(String day) {
        // With no time in the pattern, the parse yields midnight of that day.
        return parse(day, "yyyy/MM/dd");
    }

    public static long getStrinTimeToLongTimeDay(String time, String format) {
        return parse(time, format);
    }

    /** {窗口开始, 窗口结束, 播放时间} */
    public static String[] changeTimeToStartAndEndTime(long time) {
        // A play time of 02:00 gives a window from 18:00 the day before to 10:00.
        return new String[]{formateTimeDayToString(time - WINDOW, FORMAT),
                formateTimeDayToString(time + WINDOW, FORMAT), formateTimeDayToString(time, FORMAT)};
    }

    public static String[] changeTimeToStartAndEndTime(String time) {
        return changeTimeToStartAndEndTime(parse(time, FORMAT));
    }
}
