/*
 * Formats a Date with a SimpleDateFormat pattern through TimeFormatePresenter, in the phone's time
 * zone.
 */
package com.elladex.base.utils;

import com.elladex.base.utils.dateTime.TimeFormatePresenter;

import java.util.Date;

public class CalendarUtil {

    public static String getTimeStr(Date date, String format) {
        return TimeFormatePresenter.formateTimeDayToString(date.getTime(), format);
    }
}
