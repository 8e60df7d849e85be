package com.elladex.base.utils.dateTime;

/**
 * 日期时间, as passed to and from the player natives (which build it with the 6-int constructor).
 * month is 1-based. A bean with every field 0 is the "no time" value (isNull).
 */
public class DateTimeBean {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;

    public DateTimeBean(int year, int month, int day, int hour, int minute, int second) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public boolean isNull() {
        return year == 0 && month == 0 && day == 0 && hour == 0 && minute == 0 && second == 0;
    }

    @Override
    public String toString() {
        return String.format("%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
    }
}
