/*
 * Converts between formatted text and epoch milliseconds and reads clock fields, all in the
 * default time zone. str2ts parses one fixed pattern through getMSecondsByDate, and the hour,
 * minute and second readers share get(). Each call builds a new Calendar, and str2ts a new
 * formatter, so those calls share no state; a format passed in is used as given.
 */
package com.elladex.ezviewer.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间轴用的时间换算，均按本地时区
 */
public class DateTimeUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss" to ms; 0 when the text does not parse.
     */
    public static long str2ts(String time) {
        return getMSecondsByDate(time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
    }

    /**
     * A ParseException gives 0, the epoch instant itself, so callers cannot tell bad text from
     * that instant by value.
     */
    public static long getMSecondsByDate(String date, SimpleDateFormat format) {
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static int getHourByMSeconds(long ms) {
        return get(ms, Calendar.HOUR_OF_DAY);
    }

    public static int getMinuteByMSeconds(long ms) {
        return get(ms, Calendar.MINUTE);
    }

    public static int getSecondByMSeconds(long ms) {
        return get(ms, Calendar.SECOND);
    }

    public static String getStrDateAndTimeByMSeconds(long ms, SimpleDateFormat format) {
        return format.format(new Date(ms));
    }

    /**
     * Example: for a local time of 14:05:09, HOUR_OF_DAY gives 14 on the 0 to 23 clock, MINUTE 5
     * and SECOND 9.
     */
    private static int get(long ms, int field) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c.get(field);
    }
}
