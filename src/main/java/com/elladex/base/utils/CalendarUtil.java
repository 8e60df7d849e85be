package com.elladex.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CalendarUtil {

    public static String getTimeStr(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }
}
